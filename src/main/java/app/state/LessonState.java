package app.state;

/**
 * Another name of {@link state.TranslationState} (the phrasebook's category, subcategory and entries, and the
 * translation result): it adds nothing, so that each of its static fields is the one of TranslationState.
 */
public final class LessonState extends state.TranslationState {
    private LessonState() {
    }
}
