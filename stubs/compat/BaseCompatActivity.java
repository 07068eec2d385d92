package compat;

import androidx.appcompat.widget.Toolbar;

import base.BaseActivity;
import support.ActionBarCompat;

/** Stands in for androidx.appcompat.app.AppCompatActivity; its renamed members hand on to the real ones. */
public class BaseCompatActivity extends BaseActivity {
    /** setSupportActionBar. */
    public void setToolbarAsActionBar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }

    /** getSupportActionBar. */
    public ActionBarCompat getToolbarActionBar() {
        return ActionBarCompat.of(getSupportActionBar());
    }
}
