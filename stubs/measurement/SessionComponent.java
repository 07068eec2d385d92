// Stand-in for GA's session component as TaggedHolder names it: a component with its host runtime.
package measurement;

import concurrent.BaseComponent;

public class SessionComponent extends BaseComponent {
    public final MeasurementHost host;

    public SessionComponent(MeasurementHost host) {
        super(host);
        this.host = host;
    }
}
