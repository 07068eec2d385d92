// Stand-in for GA's google_app_id resource reader.
package measurement;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

public final class ResourceIds {
    private ResourceIds() {
    }

    public static String getDefaultPackageName(Context context) {
        return context.getPackageName();
    }

    public static String getGoogleAppId(Context context, String packageName) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier("google_app_id", "string", TextUtils.isEmpty(packageName) ? getDefaultPackageName(context) : packageName);
        if (id == 0) {
            return null;
        }
        try {
            return resources.getString(id);
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }
}
