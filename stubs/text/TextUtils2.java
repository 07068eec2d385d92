package text;

/** Stands in for kotlin.text.StringsKt.replace with default arguments. */
public final class TextUtils2 {
    private TextUtils2() {
    }

    public static String replace(String text, String oldValue, String newValue) {
        return text.replace(oldValue, newValue);
    }
}
