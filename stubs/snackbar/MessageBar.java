package snackbar;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

/** Stands in for com.google.android.material.snackbar.Snackbar: make hands on to Snackbar.make. */
public final class MessageBar {
    private MessageBar() {
    }

    public static Snackbar make(View view, CharSequence text, int duration) {
        return Snackbar.make(view, text, duration);
    }
}
