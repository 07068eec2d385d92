package bindings;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import listviews.RecyclerContentBinding;

/** View binding of the subcategory screen: root, content include and toolbar (type is its selector). */
public final class SubcategoryBinding {
    public final int type;
    public Object root;
    public Object content;
    public Object toolbar;

    /**
     * content is the recycler include. Only type is final, and callers cast the other Object
     * fields back.
     */
    public SubcategoryBinding(CoordinatorLayout root, RecyclerContentBinding content, Toolbar toolbar, int type) {
        this.type = type;
        this.root = root;
        this.content = content;
        this.toolbar = toolbar;
    }
}
