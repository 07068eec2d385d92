/*
 * Runnable whose behavior is picked by kind: kind 0 does nothing, kind 1 only reads a static field
 * of the scheduler receiver, and any other kind throws.
 */
package app.translator;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;

public final class AlarmCheckTask implements Runnable {
   public final int kind;

   public AlarmCheckTask(int kind) {
      this.kind = kind;
   }

   @Override
   public void run() {
      switch (this.kind) {
         case 0:
            return;
         case 1:
            // Reads the receiver's static field; the value itself is not used.
            int ignored = AlarmManagerSchedulerBroadcastReceiver.a;
            return;
         default:
            // throw null raises a NullPointerException.
            throw null;
      }
   }
}
