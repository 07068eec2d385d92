// Stand-in for GA's conditional user property parcel: app id, name and value.
package measurement;

public class ConditionalProperty {
    public static class Value {
        public final String name;
        public final Object value;

        public Value(String name, Object value) {
            this.name = name;
            this.value = value;
        }

        public Object getValue() {
            return value;
        }
    }

    public final String appId;
    public final Value valueHolder;

    public ConditionalProperty(String appId, Value valueHolder) {
        this.appId = appId;
        this.valueHolder = valueHolder;
    }
}
