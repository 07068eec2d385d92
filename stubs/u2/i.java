package u2;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

/** Stands in for com.google.android.material.snackbar.Snackbar under its obfuscated name: f = make, g = show. */
public final class i {
    private final Snackbar snackbar;

    private i(Snackbar snackbar) {
        this.snackbar = snackbar;
    }

    public static i f(View view, CharSequence text, int duration) {
        return new i(Snackbar.make(view, text, duration));
    }

    public void g() {
        snackbar.show();
    }
}
