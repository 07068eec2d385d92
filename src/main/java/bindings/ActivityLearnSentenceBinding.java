package bindings;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import views.RecyclerBinding;

/** View binding of the learn-sentence screen: root, content include and toolbar (type is its selector). */
public final class ActivityLearnSentenceBinding {
    public final int type;
    public Object root;
    public Object content;
    public Object toolbar;

    /**
     * Only type is final. content is the recycler include, and callers may reassign it along with
     * root and toolbar.
     */
    public ActivityLearnSentenceBinding(CoordinatorLayout root, RecyclerBinding content, Toolbar toolbar, int type) {
        this.type = type;
        this.root = root;
        this.content = content;
        this.toolbar = toolbar;
    }
}
