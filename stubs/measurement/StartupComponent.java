// Stand-in for GA's start-up component, which initializes itself outside the component count.
package measurement;

import concurrent.BaseComponent;

public class StartupComponent extends BaseComponent {
    public StartupComponent(MeasurementRuntime runtime) {
        super(runtime);
    }

    public void registerStandalone() {
        initialized = true;
    }
}
