// Stand-in for Apache HttpClient's HttpRoute: local address, target, proxies, security and the tunnel and layer
// types of a route.
package connection;

import java.net.InetAddress;

import network.Endpoint;

public class ConnectionConfig {
    public static final Endpoint[] endpoints = new Endpoint[0];

    public final InetAddress localAddress;
    public final Endpoint target;
    public final Endpoint[] proxies;
    public final boolean secure;
    public final SecurityMode securityMode;
    public final ProtocolMode protocolMode;

    public ConnectionConfig(InetAddress localAddress, Endpoint target, Endpoint[] proxies, boolean secure, SecurityMode securityMode, ProtocolMode protocolMode) {
        if (target == null) {
            throw new IllegalArgumentException("Target host may not be null");
        }
        this.localAddress = localAddress;
        this.target = target;
        this.proxies = proxies == null ? endpoints : proxies;
        this.secure = secure;
        // Unlike HttpRoute, a tunnelled route with no proxies is accepted here; the library
        // rejects it as needing a proxy.
        this.securityMode = securityMode == null ? SecurityMode.PLAIN : securityMode;
        this.protocolMode = protocolMode == null ? ProtocolMode.PLAIN : protocolMode;
    }
}
