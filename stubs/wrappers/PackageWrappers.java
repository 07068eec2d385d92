// Stand-in name for gms Wrappers.packageManager; hands on to the served library.
package wrappers;

import android.content.Context;

import com.google.android.gms.common.wrappers.PackageManagerWrapper;
import com.google.android.gms.common.wrappers.Wrappers;

public final class PackageWrappers {
    private PackageWrappers() {
    }

    public static PackageManagerWrapper of(Context context) {
        return Wrappers.packageManager(context);
    }
}
