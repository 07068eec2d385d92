/*
 * Holds the voice chat content's views, set once by the constructor: the loading and empty frames,
 * the message list, the microphone button and the language row. The fields are typed Object, so
 * readers cast each one back to the type its constructor parameter names.
 */
package views;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/** View binding of the voice chat's content. */
public final class VoiceChatLayoutBinding {
    public final Object loadingFrame;
    public final Object emptyFrame;
    public final Object messageList;
    public final Object micButton;
    public final Object sourceLanguageText;
    public final Object swapButton;
    public final Object targetLanguageText;

    /**
     * Arguments are kept as received, with no lookup or check of their own.
     */
    public VoiceChatLayoutBinding(FrameLayout loadingFrame, FrameLayout emptyFrame, RecyclerView messageList,
                                  FloatingActionButton micButton, TextView sourceLanguageText, ImageView swapButton,
                                  TextView targetLanguageText) {
        this.loadingFrame = loadingFrame;
        this.emptyFrame = emptyFrame;
        this.messageList = messageList;
        this.micButton = micButton;
        this.sourceLanguageText = sourceLanguageText;
        this.swapButton = swapButton;
        this.targetLanguageText = targetLanguageText;
    }
}
