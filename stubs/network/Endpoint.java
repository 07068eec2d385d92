// Stand-in for Apache HttpCore's HttpHost: port, host name and scheme of an endpoint.
package network;

import java.util.Locale;

/**
 * Lacks HttpHost's equals and hashCode over host, port and scheme.
 */
public class Endpoint {
    public final int port;
    public final String hostName;
    public final String schemeName;

    public Endpoint(int port, String hostName, String schemeName) {
        if (hostName == null) {
            throw new IllegalArgumentException("Host name may not be null");
        }
        this.port = port;
        this.hostName = hostName;
        this.schemeName = schemeName == null ? "http" : schemeName.toLowerCase(Locale.ROOT);
    }

    @Override
    public String toString() {
        return schemeName + "://" + hostName + (port == -1 ? "" : ":" + port);
    }
}
