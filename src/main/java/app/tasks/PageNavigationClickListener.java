/*
 * Click listener for stepping through entries on the details screen: type 0 moves currentIndex
 * back by one, any other type moves it forward, and showCurrentEntry redraws after each move.
 */
package app.tasks;

import all.language.translator.hub.laotonepalitranslator.TextDetailsActivity;

import android.view.View;

import state.TranslationState;

public final class PageNavigationClickListener implements View.OnClickListener {
    public final int type;
    public final TextDetailsActivity activity;

    public PageNavigationClickListener(TextDetailsActivity textDetailsActivity, int i) {
        this.type = i;
        this.activity = textDetailsActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        TextDetailsActivity textDetailsActivity = this.activity;
        switch (i) {
            case 0:
                int index = textDetailsActivity.currentIndex;
                // Index 0 is the first entry, so a back click there changes nothing.
                if (index > 0) {
                    int previousIndex = index - 1;
                    textDetailsActivity.currentIndex = previousIndex;
                    textDetailsActivity.showCurrentEntry();
                    break;
                }
                break;
            default:
                // The upper bound is the shared TranslationState.currentEntries size minus one:
                // with 3 entries, index 2 stays where it is.
                if (textDetailsActivity.currentIndex < TranslationState.currentEntries.size() - 1) {
                    textDetailsActivity.currentIndex++;
                    textDetailsActivity.showCurrentEntry();
                }
                break;
        }
    }
}
