// Stand-in for Guava's MoreObjects.ToStringHelper: "ClassName{value, name=value}".
package util;

public class ToStringHelper {
    public final String className;
    public final ValueHolder head = new ValueHolder();
    public Object tail = head;

    public ToStringHelper(String className) {
        this.className = className;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder(className).append('{');
        String separator = "";
        for (ValueHolder holder = head.next; holder != null; holder = holder.next) {
            builder.append(separator);
            if (holder.name != null) {
                builder.append(holder.name).append('=');
            }
            // Array values print as identity strings here, unlike Guava, which prints their
            // contents.
            builder.append(holder.value);
            separator = ", ";
        }
        return builder.append('}').toString();
    }
}
