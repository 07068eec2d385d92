// Stand-in for GA's log-safe wrapper around an app id.
package measurement;

public class SafeAppId {
    public final String appId;

    public SafeAppId(String appId) {
        this.appId = appId;
    }

    @Override
    public String toString() {
        return appId;
    }
}
