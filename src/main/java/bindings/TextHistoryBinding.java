package bindings;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * One class for several view bindings (type is the selector): an activity layout of root,
 * content include and toolbar (privacy policy, history list), and the home screen's rate and privacy
 * cards.
 */
public final class TextHistoryBinding {
    public final int type;
    public Object root;
    public Object content;
    public Object toolbar;
    public Object privacyCard;
    public Object rateCard;

    /**
     * Activity form: privacyCard and rateCard stay null. content is untyped, so either screen's
     * include fits.
     */
    public TextHistoryBinding(CoordinatorLayout root, Object content, Toolbar toolbar, int type) {
        this.type = type;
        this.root = root;
        this.content = content;
        this.toolbar = toolbar;
    }

    /**
     * Card form: type sits between the two cards. root, content and toolbar stay null.
     */
    public TextHistoryBinding(CardView privacyCard, int type, CardView rateCard) {
        this.type = type;
        this.privacyCard = privacyCard;
        this.rateCard = rateCard;
    }
}
