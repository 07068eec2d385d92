// Stand-in for GA's install-referrer service connection.
package measurement;

import concurrent.BaseComponent;

public class InstallReferrerConnection {
    public final BaseComponent owner;
    public final String packageName;

    public InstallReferrerConnection(BaseComponent owner, String packageName) {
        this.owner = owner;
        this.packageName = packageName;
    }
}
