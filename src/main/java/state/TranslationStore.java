package state;

/** Setter of the shared translation result, {@link TranslationState#text}. */
public final class TranslationStore {
    private TranslationStore() {
    }

    /**
     * No null check, so a null value is stored as is.
     */
    public static void update(String value) {
        TranslationState.text = value;
    }
}
