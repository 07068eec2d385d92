package app.state;

/**
 * Another name of {@link state.LanguageCodes} (the shared history list): it adds nothing, so that each of its
 * static fields is the one of LanguageCodes.
 */
public final class ChatState extends state.LanguageCodes {
    private ChatState() {
    }
}
