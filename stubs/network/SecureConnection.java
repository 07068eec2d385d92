// Stand-in for OkHttp's RealConnection: the TLS handshake of the connection, with the peer's certificates.
package network;

import java.security.cert.Certificate;
import java.util.List;

public class SecureConnection {
    public static class Handshake {
        public final List<Certificate> peerCertificates;

        public Handshake(List<Certificate> peerCertificates) {
            this.peerCertificates = peerCertificates;
        }

        public List<Certificate> certificates() {
            return peerCertificates;
        }
    }

    public Handshake handshake;
}
