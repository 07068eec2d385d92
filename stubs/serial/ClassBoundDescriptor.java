// Stand-in for kotlinx.serialization's ContextDescriptor: a descriptor bound to the class it describes.
package serial;

import kotlin.reflect.KClass;

public class ClassBoundDescriptor implements Descriptor {
    public final Descriptor original;
    public final KClass<?> kClass;

    public ClassBoundDescriptor(Descriptor original, KClass<?> kClass) {
        this.original = original;
        this.kClass = kClass;
    }

    @Override
    public String getSerialName() {
        return original.getSerialName() + "<" + kClass.getSimpleName() + ">";
    }
}
