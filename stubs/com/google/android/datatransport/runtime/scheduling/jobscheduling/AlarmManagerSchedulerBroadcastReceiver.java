package com.google.android.datatransport.runtime.scheduling.jobscheduling;

/**
 * Stand-in for the Firebase transport scheduler's receiver (not on Maven Central): only the static
 * field that AlarmCheckTask reads.
 */
public class AlarmManagerSchedulerBroadcastReceiver {
    public static int a;
}
