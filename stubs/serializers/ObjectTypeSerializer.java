// Stand-in for kotlinx.serialization's ObjectSerializer: the object it serializes.
package serializers;

public class ObjectTypeSerializer {
    public final Object objectInstance;

    public ObjectTypeSerializer(Object objectInstance) {
        this.objectInstance = objectInstance;
    }
}
