// Stand-in for ViewCompat's static per-view map.
package view;

import java.util.WeakHashMap;

public final class ViewUtils {
    public static final WeakHashMap viewMap = new WeakHashMap();

    private ViewUtils() {
    }
}
