package support;

import androidx.appcompat.app.ActionBar;

/** Stands in for androidx.appcompat.app.ActionBar: its renamed members hand on to the real ones. */
public final class ActionBarCompat {
    private final ActionBar actionBar;

    private ActionBarCompat(ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    public static ActionBarCompat of(ActionBar actionBar) {
        return actionBar == null ? null : new ActionBarCompat(actionBar);
    }

    /** setDisplayHomeAsUpEnabled. */
    public void setHomeAsUpEnabled(boolean enabled) {
        actionBar.setDisplayHomeAsUpEnabled(enabled);
    }

    /** show. */
    public void applyHomeDisplay() {
        actionBar.show();
    }
}
