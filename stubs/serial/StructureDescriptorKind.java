// Stand-in for kotlinx.serialization's StructureKind.
package serial;

public enum StructureDescriptorKind {
    OBJECT
}
