package support;

import androidx.appcompat.app.ActionBar;

/** Stands in for androidx.appcompat.app.ActionBar: its renamed members hand on to the real ones. */
public final class ActionBarController {
    private final ActionBar actionBar;

    private ActionBarController(ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    public static ActionBarController of(ActionBar actionBar) {
        return actionBar == null ? null : new ActionBarController(actionBar);
    }

    /** setDisplayHomeAsUpEnabled. */
    public void setHomeAsUpEnabled(boolean enabled) {
        actionBar.setDisplayHomeAsUpEnabled(enabled);
    }

    /** show. */
    public void applyDisplayOptions() {
        actionBar.show();
    }
}
