/*
 * Moves the learn-alphabet screen's shared position one step back or forward and redraws it,
 * reading and writing the activity's currentIndex directly; the index stays between 0 and the last
 * phrase.
 */
package tasks;

import all.language.translator.hub.laotonepalitranslator.LearnAlphabetActivity;

import android.view.View;

/** Previous (type 0) and next (other types) buttons of the learn-alphabet screen. */
public final class AlphabetClickListener implements View.OnClickListener {
    public final int type;
    public final LearnAlphabetActivity activity;

    public AlphabetClickListener(LearnAlphabetActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (type == 0) {
            if (activity.currentIndex > 0) {
                activity.currentIndex--;
                activity.showCurrentItem();
            }
        } else if (activity.currentIndex < activity.phrases.size() - 1) {
            activity.currentIndex++;
            activity.showCurrentItem();
        }
    }
}
