package views;

import android.widget.Button;
import android.widget.ViewFlipper;

/** View binding of the learn-alphabet content include: the next and previous buttons and the letter slider. */
public final class ContentBinding {
    public final Button nextButton;
    public final Button previousButton;
    public final ViewFlipper slider;

    /**
     * All three views are stored as given; null is not checked.
     */
    public ContentBinding(Button nextButton, Button previousButton, ViewFlipper slider) {
        this.nextButton = nextButton;
        this.previousButton = previousButton;
        this.slider = slider;
    }
}
