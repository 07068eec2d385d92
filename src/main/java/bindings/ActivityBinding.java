package bindings;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * View binding of a screen made of a root, an included content layout and a toolbar; type is the
 * selector that tells the screens apart (19 AI text chat, 20 AI voice chat, 26 voice chat).
 */
public final class ActivityBinding {
    public int type;
    public Object root;
    public Object content;
    public Object toolbar;

    public ActivityBinding(CoordinatorLayout root, Object content, Toolbar toolbar, int type) {
        this.type = type;
        this.root = root;
        this.content = content;
        this.toolbar = toolbar;
    }
}
