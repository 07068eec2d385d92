// Stand-in for DataTransport's TransportFactory (type only).
package transport;

public interface TransportFactory {
}
