package base;

import androidx.activity.OnBackPressedDispatcher;
import androidx.appcompat.widget.Toolbar;

import support.AppBar;

/** Stands in for androidx.appcompat.app.AppCompatActivity; its renamed members hand on to the real ones. */
public class BaseActivity extends app.ui.BaseActivity {
    /** getOnBackPressedDispatcher. */
    public OnBackPressedDispatcher getBackDispatcher() {
        return getOnBackPressedDispatcher();
    }

    /** setSupportActionBar. */
    public void setAppBar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }

    /** getSupportActionBar. */
    public AppBar getAppBar() {
        return AppBar.of(getSupportActionBar());
    }
}
