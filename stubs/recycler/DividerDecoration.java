package recycler;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Stands in for androidx.recyclerview.widget.DividerItemDecoration of a vertical list, whose setDrawable the
 * callers inlined as a write of the drawable field (named {@code drawable} or {@code divider}): the field is
 * handed on to setDrawable before the decoration measures or draws.
 */
public class DividerDecoration extends DividerItemDecoration {
    public Drawable drawable;
    public Drawable divider;

    public DividerDecoration(Context context) {
        super(context, VERTICAL);
    }

    private void applyDrawable() {
        // A null field keeps the default divider, since DividerItemDecoration's setDrawable throws
        // on null.
        Drawable chosen = drawable != null ? drawable : divider;
        if (chosen != null && chosen != getDrawable()) {
            setDrawable(chosen);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        applyDrawable();
        super.getItemOffsets(outRect, view, parent, state);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        applyDrawable();
        super.onDraw(canvas, parent, state);
    }
}
