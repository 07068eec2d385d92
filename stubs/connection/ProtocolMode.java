// Stand-in for Apache HttpClient's RouteInfo.LayerType.
package connection;

public enum ProtocolMode {
    PLAIN,
    LAYERED
}
