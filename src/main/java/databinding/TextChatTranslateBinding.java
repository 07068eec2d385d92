package databinding;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import chat.TranslationController;

/** View binding of the text chat screen: its root, the content binding and the toolbar. */
public final class TextChatTranslateBinding {
    public final Object root;
    public final Object content;
    public final Object toolbar;

    /**
     * Unlike the other activity bindings, it keeps no type. content is the TranslationController
     * of selector 5.
     */
    public TextChatTranslateBinding(CoordinatorLayout root, TranslationController content, Toolbar toolbar) {
        this.root = root;
        this.content = content;
        this.toolbar = toolbar;
    }
}
