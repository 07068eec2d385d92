package bindings;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * View binding of a screen made of a root, an included content layout and a toolbar; the
 * selector tells the screens apart (19 AI text chat, 20 AI voice chat, 26 voice chat).
 */
public final class ActivityBinding {
    public final Object root;
    public final Object content;
    public final Object toolbar;
    public final int selector;

    public ActivityBinding(CoordinatorLayout root, Object content, Toolbar toolbar, int selector) {
        this.root = root;
        this.content = content;
        this.toolbar = toolbar;
        this.selector = selector;
    }
}
