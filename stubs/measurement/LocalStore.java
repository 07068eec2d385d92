// Stand-in for GA's local event store: a database file that reset() removes.
package measurement;

import concurrent.BaseComponent;

public class LocalStore extends BaseComponent {
    public static final String DATABASE_NAME = "google_app_measurement_local.db";

    public LocalStore(MeasurementRuntime runtime) {
        super(runtime);
    }

    public void reset() {
        runtime.context.deleteDatabase(DATABASE_NAME);
    }
}
