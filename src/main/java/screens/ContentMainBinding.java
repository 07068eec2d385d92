/*
 * Gathers the home screen's content views: two frames and five card groups, each held as Object so
 * readers cast it back to the binding type the constructor took.
 */
package screens;

import android.widget.FrameLayout;

import bindings.CardPairBinding;
import bindings.InAppUpdateHelper;
import bindings.TextHistoryBinding;
import layouts.TwoCardsBinding;

/** View binding of the home screen's content include: the two frames and the five card groups. */
public final class ContentMainBinding {
    public final int type;
    public Object firstFrame;
    public Object secondFrame;
    public Object aiCards;
    public Object chatCards;
    public Object learnCards;
    /**
     * translateCards holds an InAppUpdateHelper built by its card constructor, and moreCards holds
     * a TextHistoryBinding with the rate and privacy cards.
     */
    public Object translateCards;
    public Object moreCards;

    public ContentMainBinding(FrameLayout firstFrame, FrameLayout secondFrame, TwoCardsBinding aiCards,
            CardPairBinding chatCards, TwoCardsBinding learnCards, InAppUpdateHelper translateCards,
            TextHistoryBinding moreCards, int type) {
        this.type = type;
        this.firstFrame = firstFrame;
        this.secondFrame = secondFrame;
        this.aiCards = aiCards;
        this.chatCards = chatCards;
        this.learnCards = learnCards;
        this.translateCards = translateCards;
        this.moreCards = moreCards;
    }
}
