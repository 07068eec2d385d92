package databinding;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import content.TextHistoryContentBinding;

/** View binding of the history entry screen: root, content include and toolbar (type is its selector). */
public final class TextHistoryBinding {
    public final int type;
    public Object root;
    public Object content;
    public Object toolbar;

    /**
     * content is the history entry's include with the speak, copy and share cards. Only type is
     * final.
     */
    public TextHistoryBinding(CoordinatorLayout root, TextHistoryContentBinding content, Toolbar toolbar, int type) {
        this.type = type;
        this.root = root;
        this.content = content;
        this.toolbar = toolbar;
    }
}
