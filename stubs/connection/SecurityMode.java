// Stand-in for Apache HttpClient's RouteInfo.TunnelType.
package connection;

public enum SecurityMode {
    PLAIN,
    TUNNELLED
}
