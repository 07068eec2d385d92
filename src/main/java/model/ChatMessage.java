package model;

/**
 * One row of the text and voice chats: a user bubble, a translation bubble, or (typing set) the
 * row shown while a translation is on its way.
 */
public final class ChatMessage {
    /**
     * Fields are final, so a changed row needs a new ChatMessage.
     */
    public final String text;
    public final boolean isUser;
    public final boolean typing;

    public ChatMessage(String text, boolean isUser, boolean typing) {
        this.text = text;
        this.isUser = isUser;
        this.typing = typing;
    }
}
