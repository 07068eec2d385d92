package model;

/**
 * One bubble of the AI chats: the user's prompt, the model's answer, or (loading set) the row shown
 * while an answer or a translation is on its way.
 */
public final class TranslatedMessage {
    public final String text;
    public final boolean isUser;
    /**
     * Fields are final, so copy is the way to change a bubble's text or loading state.
     */
    public final boolean loading;

    public TranslatedMessage(String text, boolean isUser, boolean loading) {
        this.text = text;
        this.isUser = isUser;
        this.loading = loading;
    }

    /** The same bubble with new text and loading state; who wrote it is kept. */
    public static TranslatedMessage copy(TranslatedMessage message, String text, boolean loading) {
        // A null message throws NullPointerException here.
        return new TranslatedMessage(text, message.isUser, loading);
    }
}
