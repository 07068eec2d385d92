// Stand-in for lifecycle's ViewModelInitializer: the model class it creates.
package modelinit;

public class ModelInitializer {
    public final Class<?> modelClass;

    public ModelInitializer(Class<?> modelClass) {
        this.modelClass = modelClass;
    }
}
