/*
 * Groups the AI voice chat's content views: two frames, the remaining and limit texts, the message
 * list and the mic button, each stored as Object so the screen casts it back to its type.
 */
package layout;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/** View binding of the AI voice chat's content (selector 3). */
public final class ContentBinding {
    public final Object topFrame;
    public final Object bottomFrame;
    public final Object remainingText;
    public final Object recyclerView;
    public final Object micButton;
    public final Object limitText;
    public final int selector;

    /**
     * Every argument is stored unchanged, so a null view stays null in its field.
     */
    public ContentBinding(FrameLayout topFrame, FrameLayout bottomFrame, TextView remainingText, RecyclerView recyclerView,
                          FloatingActionButton micButton, TextView limitText, int selector) {
        this.topFrame = topFrame;
        this.bottomFrame = bottomFrame;
        this.remainingText = remainingText;
        this.recyclerView = recyclerView;
        this.micButton = micButton;
        this.limitText = limitText;
        this.selector = selector;
    }
}
