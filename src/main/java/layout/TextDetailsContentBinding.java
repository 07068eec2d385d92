package layout;

import android.widget.Button;
import android.widget.ViewFlipper;

/** View binding of the phrase pager's content include: next (first) and previous (second) buttons, the pager. */
public final class TextDetailsContentBinding {
    public final Button firstButton;
    public final Button secondButton;
    public final ViewFlipper flipper;

    /**
     * firstButton is next and secondButton previous. Both are plain Buttons, so passing them
     * swapped reverses the paging.
     */
    public TextDetailsContentBinding(Button firstButton, Button secondButton, ViewFlipper flipper) {
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.flipper = flipper;
    }
}
