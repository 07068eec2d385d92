package support;

import androidx.appcompat.app.ActionBar;

/** Stands in for androidx.appcompat.app.ActionBar: its renamed members hand on to the real ones. */
public final class AppBar {
    private final ActionBar actionBar;

    private AppBar(ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    public static AppBar of(ActionBar actionBar) {
        return actionBar == null ? null : new AppBar(actionBar);
    }

    /** setDisplayHomeAsUpEnabled. */
    public void setHomeAsUpEnabled(boolean enabled) {
        actionBar.setDisplayHomeAsUpEnabled(enabled);
    }

    /** setDisplayHomeAsUpEnabled. */
    public void setHomeAsUp(boolean enabled) {
        actionBar.setDisplayHomeAsUpEnabled(enabled);
    }

    public void show() {
        actionBar.show();
    }

    /** show. */
    public void refresh() {
        actionBar.show();
    }
}
