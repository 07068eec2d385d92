// Stand-in for GA's upload scheduler: the JobScheduler it uses and the upload it has scheduled.
package measurement;

import android.app.job.JobScheduler;
import android.os.SystemClock;

import concurrent.BaseComponent;

public class UploadScheduler extends BaseComponent {
    public JobScheduler jobScheduler;
    public long scheduledUploadTime;

    public UploadScheduler(MeasurementRuntime runtime) {
        super(runtime);
    }

    /** 2 when uploads can be scheduled through JobScheduler, 1 otherwise. */
    public int getSchedulingState() {
        return jobScheduler != null ? 2 : 1;
    }

    /**
     * Only records the due time; unlike the real scheduler, no job or alarm is scheduled.
     */
    public void scheduleUpload(Long delayMillis) {
        scheduledUploadTime = SystemClock.elapsedRealtime() + (delayMillis == null ? 0L : delayMillis);
    }
}
