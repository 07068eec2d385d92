// Stand-in for kotlinx.serialization's PolymorphicSerializer: its base class.
package polymorphic;

import kotlin.reflect.KClass;

public class BaseClassSerializer {
    public final KClass<?> baseClass;

    public BaseClassSerializer(KClass<?> baseClass) {
        this.baseClass = baseClass;
    }
}
