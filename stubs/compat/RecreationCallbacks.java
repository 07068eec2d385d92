// Stand-in for androidx.core's ActivityRecreator lifecycle callbacks: the token of the activity being recreated.
package compat;

import android.app.Application;

public abstract class RecreationCallbacks implements Application.ActivityLifecycleCallbacks {
    public Object recreatingToken;
}
