// Stand-in for androidx.core's AccessibilityViewCommand, in the form TaggedHolder implements.
package accessibility;

import android.view.View;

public interface ViewCommand {
    /**
     * AndroidX's interface declares perform(View, CommandArguments); this stub has
     * dismissView(View) instead.
     */
    boolean dismissView(View view);
}
