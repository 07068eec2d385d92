// Stand-in for GA's utils component: random id, name and permission checks, manifest component checks.
package measurement;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;

import java.util.concurrent.atomic.AtomicLong;

import concurrent.BaseComponent;

public class MeasurementUtils extends BaseComponent {
    public final AtomicLong randomId = new AtomicLong();

    public MeasurementUtils(MeasurementRuntime runtime) {
        super(runtime);
    }

    public void returnLong(com.google.android.gms.internal.measurement.IBundleReceiver receiver, Long value) {
        Bundle bundle = new Bundle();
        bundle.putLong("r", value);
        try {
            receiver.send(bundle);
        } catch (RemoteException e) {
            runtime.log.warnings.logValue("Error returning long value to wrapper", e);
        }
    }

    /** A name starts with a letter, holds only letters, digits and '_', and is at most 40 characters long. */
    public boolean isValidName(String type, String name) {
        boolean valid = name != null && !name.isEmpty() && name.length() <= 40 && Character.isLetter(name.charAt(0));
        for (int i = 0; valid && i < name.length(); i++) {
            char c = name.charAt(i);
            valid = Character.isLetterOrDigit(c) || c == '_';
        }
        if (!valid) {
            runtime.log.errors.logValue("Invalid " + type + " name", name);
        }
        return valid;
    }

    public boolean isDebugApp(String packageName, String debugPackageName) {
        return packageName != null && packageName.equals(debugPackageName);
    }

    public long getTriggerApiVersion() {
        return Build.VERSION.SDK_INT >= 33 ? 1L : 0L;
    }

    public boolean hasPermission(String permission) {
        return runtime.context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isReceiverRegistered(Context context) {
        try {
            return context.getPackageManager().getReceiverInfo(new ComponentName(context, "com.google.android.gms.measurement.AppMeasurementReceiver"), 0).enabled;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isServiceRegistered(Context context) {
        try {
            return context.getPackageManager().getServiceInfo(new ComponentName(context, "com.google.android.gms.measurement.AppMeasurementService"), 0).enabled;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Google App Ids are compared when both are set; otherwise the AdMob app ids are. */
    public boolean hasAppIdChanged(String googleAppId, String storedGoogleAppId, String admobAppId, String storedAdmobAppId) {
        if (!TextUtils.isEmpty(googleAppId) && !TextUtils.isEmpty(storedGoogleAppId)) {
            return !googleAppId.equals(storedGoogleAppId);
        }
        if (TextUtils.isEmpty(googleAppId) != TextUtils.isEmpty(storedGoogleAppId)) {
            return true;
        }
        return !TextUtils.equals(admobAppId, storedAdmobAppId);
    }
}
