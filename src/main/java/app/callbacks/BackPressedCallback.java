package app.callbacks;

import android.app.Activity;

import androidx.activity.OnBackPressedCallback;

import all.language.translator.hub.laotonepalitranslator.MainActivity;

/**
 * The back-press callback of every screen: the selector names the screen that
 * builds it (1 AI text chat, 2 AI voice chat, 5 learn alphabet, 6 learn sentence, 7 home, 8 privacy policy,
 * 9 subcategory, 10 text chat, 11 phrase details, 12 history entry, 13 history list, 14 text translation,
 * 15 voice chat, 16 voice translation). The home screen asks before it exits (its confirm dialog); every other
 * screen closes.
 */
public final class BackPressedCallback extends OnBackPressedCallback {
    public final Activity activity;
    public final int selector;

    public BackPressedCallback(Activity activity, int selector) {
        // Enabled at once, so while registered this callback takes every back press.
        super(true);
        this.activity = activity;
        this.selector = selector;
    }

    @Override
    public void handleOnBackPressed() {
        switch (selector) {
            case 7:
                // Only selector 7 may be built with a MainActivity; with any other activity this
                // cast throws.
                MainActivity.showConfirmDialog((MainActivity) activity);
                break;
            default:
                activity.finish();
                break;
        }
    }
}
