package chat;

/** Told by AiChatAdapter when a bubble is tapped, to translate that bubble. */
public interface ChatActionListener {
    /**
     * position is the adapter position at tap time. isUser tells a prompt from a model answer.
     */
    void onTranslateRequested(int position, boolean isUser);
}
