/*
 * Holds the history list's views: a loading frame, an empty frame, the RecyclerView and a text
 * view, each kept as Object so readers cast it back.
 */
package bindings;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** View binding of the history list's content include (type is its selector). */
public final class HistoryContentBinding {
    /**
     * type is the only final field; the four views can be reassigned after construction.
     */
    public final int type;
    public Object loadingFrame;
    public Object emptyFrame;
    public Object contentView;
    public Object textView;

    public HistoryContentBinding(FrameLayout loadingFrame, FrameLayout emptyFrame, RecyclerView contentView,
            TextView textView, int type) {
        this.type = type;
        this.loadingFrame = loadingFrame;
        this.emptyFrame = emptyFrame;
        this.contentView = contentView;
        this.textView = textView;
    }
}
