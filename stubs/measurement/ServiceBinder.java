// Stand-in for GA's service binder: the manager it hands calls to.
package measurement;

public class ServiceBinder {
    public final ServiceManager manager;

    public ServiceBinder(ServiceManager manager) {
        this.manager = manager;
    }
}
