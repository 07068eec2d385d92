/*
 * Holds the history entry screen's content views as typed, final fields: a copy and a speak card
 * for each side, one share card, and a label and text per side.
 */
package content;

import android.widget.TextView;

import androidx.cardview.widget.CardView;

/** View binding of the history entry's content: the two texts with their labels, speak, copy and share cards. */
public final class TextHistoryContentBinding {
    /**
     * Fields follow the constructor's parameter order, target copy card first; swapped card
     * arguments would still compile, since all five share one type.
     */
    public final CardView targetCopyCard;
    public final CardView sourceCopyCard;
    public final CardView shareCard;
    public final CardView sourceSpeakView;
    public final CardView targetSpeakView;
    public final TextView sourceLabel;
    public final TextView sourceText;
    public final TextView targetLabel;
    public final TextView targetText;

    public TextHistoryContentBinding(CardView targetCopyCard, CardView sourceCopyCard, CardView shareCard,
            CardView sourceSpeakView, CardView targetSpeakView, TextView sourceLabel, TextView sourceText,
            TextView targetLabel, TextView targetText) {
        this.targetCopyCard = targetCopyCard;
        this.sourceCopyCard = sourceCopyCard;
        this.shareCard = shareCard;
        this.sourceSpeakView = sourceSpeakView;
        this.targetSpeakView = targetSpeakView;
        this.sourceLabel = sourceLabel;
        this.sourceText = sourceText;
        this.targetLabel = targetLabel;
        this.targetText = targetText;
    }
}
