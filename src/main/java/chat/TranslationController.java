package chat;

import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * View binding of the text chat's content (selector 5). Its fields keep the names the screen
 * reads them by: onSubmit is the first language label, languageConfig the second, resultHandler
 * the swap icon, activity the send button and ttsOther the input.
 */
public final class TranslationController {
    public final Object dimOverlay;
    public final Object dimOverlay2;
    public final Object messageList;
    /**
     * recyclerView and messageList hold the same RecyclerView.
     */
    public final Object recyclerView;
    public final Object activity;
    public final Object onSubmit;
    public final Object resultHandler;
    public final Object languageConfig;
    public final Object ttsOther;
    public final int selector;

    /**
     * Argument order differs from field order. sendButton goes to activity, the two language texts
     * to onSubmit and languageConfig, swapButton to resultHandler and inputText to ttsOther.
     */
    public TranslationController(FrameLayout dimOverlay, FrameLayout dimOverlay2, RecyclerView messageList,
                                 FloatingActionButton sendButton, TextView firstLanguageText, ImageView swapButton,
                                 TextView secondLanguageText, EditText inputText, int selector) {
        this.dimOverlay = dimOverlay;
        this.dimOverlay2 = dimOverlay2;
        this.messageList = messageList;
        this.recyclerView = messageList;
        this.activity = sendButton;
        this.onSubmit = firstLanguageText;
        this.resultHandler = swapButton;
        this.languageConfig = secondLanguageText;
        this.ttsOther = inputText;
        this.selector = selector;
    }
}
