package holders;

import android.view.View;

/** View binding of a content include that holds one view (type is its selector). */
public final class SingleViewBinding {
    public final int type;
    public Object view;

    /**
     * type comes before the view here, unlike the other bindings.
     */
    public SingleViewBinding(int type, View view) {
        this.type = type;
        this.view = view;
    }
}
