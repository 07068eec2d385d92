// Stand-in for ML Kit's ref-counted model resource: its engine, load state and options.
package models;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class ModelLoader {
    public interface Engine {
        void release();
    }

    public static class Options {
        public final boolean thickModel;

        public Options(boolean thickModel) {
            this.thickModel = thickModel;
        }

        public boolean useThickModel() {
            return thickModel;
        }
    }

    public static boolean released;

    public final AtomicInteger refCount = new AtomicInteger();
    public final AtomicBoolean loaded = new AtomicBoolean();
    public final Engine engine;
    public final Options options;

    public ModelLoader(Engine engine, Options options) {
        this.engine = engine;
        this.options = options;
    }
}
