// Stand-in for kotlinx.serialization's SerialDescriptor: a serial name.
package serial;

public interface Descriptor {
    String getSerialName();
}
