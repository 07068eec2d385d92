/*
 * Holds the AI text chat content's views, set once at construction, together with a selector
 * number. The fields are typed Object, so a reader must cast each one back to the view type that
 * its constructor parameter had.
 */
package views;

import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/** View binding of the AI text chat's content (selector 4). */
public final class AiChatContentBinding {
    public final Object adContainer;
    public final Object secondAdContainer;
    public final Object remainingCountText;
    public final Object remainingBox;
    public final Object chatList;
    public final Object sendButton;
    public final Object limitReachedText;
    public final Object inputText;
    public final int selector;

    /**
     * Each argument is stored as given. A null view stays null in its field until a caller casts
     * and uses it.
     */
    public AiChatContentBinding(FrameLayout adContainer, FrameLayout secondAdContainer, TextView remainingCountText,
                                RelativeLayout remainingBox, RecyclerView chatList, FloatingActionButton sendButton,
                                TextView limitReachedText, EditText inputText, int selector) {
        this.adContainer = adContainer;
        this.secondAdContainer = secondAdContainer;
        this.remainingCountText = remainingCountText;
        this.remainingBox = remainingBox;
        this.chatList = chatList;
        this.sendButton = sendButton;
        this.limitReachedText = limitReachedText;
        this.inputText = inputText;
        this.selector = selector;
    }
}
