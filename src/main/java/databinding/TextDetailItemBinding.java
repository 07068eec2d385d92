package databinding;

import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of one phrase page: the phrase (textView), its Lao (resultView) and Nepali (contentView)
 * translations, their labels and the progress bar.
 */
public final class TextDetailItemBinding {
    public final Object root;
    public final Object progressBar;
    public final Object resultView;
    public final Object contentView;
    public final Object laoLabel;
    public final Object nepaliLabel;
    public final Object textView;

    /**
     * resultView takes the Lao translation and contentView the Nepali one, ahead of their labels.
     * All five are TextViews, so a swapped argument compiles and shows a language in the wrong
     * place.
     */
    public TextDetailItemBinding(ConstraintLayout root, ProgressBar progressBar, TextView resultView,
            TextView contentView, TextView laoLabel, TextView nepaliLabel, TextView textView) {
        this.root = root;
        this.progressBar = progressBar;
        this.resultView = resultView;
        this.contentView = contentView;
        this.laoLabel = laoLabel;
        this.nepaliLabel = nepaliLabel;
        this.textView = textView;
    }
}
