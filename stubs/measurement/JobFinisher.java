// Stand-in for GA's job-service callback.
package measurement;

import android.app.job.JobParameters;

public interface JobFinisher {
    void finishJob(JobParameters parameters);
}
