package layouts;

import androidx.cardview.widget.CardView;

/** View binding of a two-card group of the home screen (AI chats, learning). */
public final class TwoCardsBinding {
    public final CardView firstCard;
    public final CardView secondCard;

    /**
     * Serves more than one group, so each card's role depends on the caller.
     */
    public TwoCardsBinding(CardView firstCard, CardView secondCard) {
        this.firstCard = firstCard;
        this.secondCard = secondCard;
    }
}
