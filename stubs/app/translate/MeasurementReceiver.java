// Stand-in for GA's app receiver of TRIGGERS_AVAILABLE / BATCHES_AVAILABLE broadcasts.
package app.translate;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import measurement.MeasurementRuntime;

public class MeasurementReceiver extends BroadcastReceiver {
    public final MeasurementRuntime runtime;

    public MeasurementReceiver(MeasurementRuntime runtime) {
        this.runtime = runtime;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent == null ? null : intent.getAction();
        if ("com.google.android.gms.measurement.TRIGGERS_AVAILABLE".equals(action)) {
            runtime.worker.post(runtime.frontend::registerNextTriggerUri);
        } else if ("com.google.android.gms.measurement.BATCHES_AVAILABLE".equals(action) && runtime.uploadScheduler != null) {
            runtime.worker.post(() -> runtime.uploadScheduler.scheduleUpload(0L));
        }
    }
}
