// Stand-in for AppCompat's auto night mode receiver (R8-merged, selector 3): a broadcast tells its region that
// something changed.
package app.translate;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.region.RegionBase;

public class ActionReceiver extends BroadcastReceiver {
    public final int kind;
    public final RegionBase region;

    public ActionReceiver(int kind, RegionBase region) {
        this.kind = kind;
        this.region = region;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        region.onChange();
    }
}
