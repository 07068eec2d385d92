package bindings;

import androidx.cardview.widget.CardView;

/** View binding of the home screen's chat cards (type is its selector). */
public final class CardPairBinding {
    public final int type;
    public Object textChatCard;
    public Object voiceChatCard;

    /**
     * Note the argument order: textChatCard, then type, then voiceChatCard.
     */
    public CardPairBinding(CardView textChatCard, int type, CardView voiceChatCard) {
        this.type = type;
        this.textChatCard = textChatCard;
        this.voiceChatCard = voiceChatCard;
    }
}
