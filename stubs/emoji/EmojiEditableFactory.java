// Stand-in for emoji2's EmojiEditableFactory: the shared Editable.Factory of emoji-aware EditTexts.
package emoji;

import android.text.Editable;

public class EmojiEditableFactory extends Editable.Factory {
    public static final Object lock = new Object();
    public static volatile EmojiEditableFactory instance;
    public static Class<?> watcherClass;
}
