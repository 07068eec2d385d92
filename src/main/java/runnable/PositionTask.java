/*
 * When run, tells one chat screen's adapter that the row at position changed so it is bound again;
 * selector 1 picks the AI text chat and any other value the AI voice chat.
 */
package runnable;

import all.language.translator.hub.laotonepalitranslator.AITextChatTranslateActivity;
import all.language.translator.hub.laotonepalitranslator.AIVoiceChatTranslateActivity;

/** Redraws the bubble at position once its message was replaced (1 AI text chat, 2 AI voice chat). */
public final class PositionTask implements Runnable {
    /**
     * Fixed at construction, so it must still point at the replaced row when run.
     */
    public final int position;
    public final int selector;
    public final Object activity;

    public PositionTask(int position, int selector, Object activity) {
        this.position = position;
        this.selector = selector;
        this.activity = activity;
    }

    @Override
    public void run() {
        if (selector == 1) {
            ((AITextChatTranslateActivity) activity).adapter.notifyItemChanged(position);
        } else {
            ((AIVoiceChatTranslateActivity) activity).adapter.notifyItemChanged(position);
        }
    }
}
