// Stand-in for Dagger's InstanceFactory: holds one instance.
package instances;

public class InstanceHolder {
    public final Object instance;

    public InstanceHolder(Object instance) {
        this.instance = instance;
    }
}
