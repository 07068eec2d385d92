// Stand-in for GA's AppMetadata parcel: the app id and identity sent with service calls.
package measurement;

public class AppMetadata {
    public final String appId;
    public final String packageName;
    public final boolean forceUpdate;

    public AppMetadata(String appId, String packageName, boolean forceUpdate) {
        this.appId = appId;
        this.packageName = packageName;
        this.forceUpdate = forceUpdate;
    }
}
