package databinding;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import layout.TextDetailsContentBinding;

/**
 * View binding of the text details screen (activity_text_details): root, content include and toolbar
 * (type is its selector).
 */
public final class ActivityTextDetailsBinding {
    public final int type;
    public Object root;
    public Object content;
    public Object toolbar;

    /**
     * content is the pager include with the next and previous buttons. Only type is final, and the
     * other fields may be reassigned.
     */
    public ActivityTextDetailsBinding(CoordinatorLayout root, TextDetailsContentBinding content, Toolbar toolbar, int type) {
        this.type = type;
        this.root = root;
        this.content = content;
        this.toolbar = toolbar;
    }
}
