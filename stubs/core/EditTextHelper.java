// Stand-in for emoji2's EmojiEditTextHelper: the EditText and the watcher attached to it.
package core;

import android.text.TextWatcher;
import android.widget.EditText;

public class EditTextHelper {
    public EditText editText;
    public TextWatcher textWatcher;
}
