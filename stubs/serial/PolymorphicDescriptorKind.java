// Stand-in for kotlinx.serialization's PolymorphicKind.
package serial;

public enum PolymorphicDescriptorKind {
    OPEN
}
