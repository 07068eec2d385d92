package h;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LifecycleOwner;

import base.BaseActivity;

/**
 * Stands in for androidx.appcompat.app.AppCompatActivity under its obfuscated name: v = setSupportActionBar,
 * m = getSupportActionBar, j = getOnBackPressedDispatcher. The two small classes below carry the obfuscated
 * names of the ActionBar and OnBackPressedDispatcher members that callers use.
 */
public class h_2 extends BaseActivity {
    public void v(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }

    public Bar m() {
        ActionBar actionBar = getSupportActionBar();
        return actionBar == null ? null : new Bar(actionBar);
    }

    public Dispatcher j() {
        return new Dispatcher(this);
    }

    /** androidx.appcompat.app.ActionBar: m = setDisplayHomeAsUpEnabled, n = show. */
    public static final class Bar {
        private final ActionBar actionBar;

        Bar(ActionBar actionBar) {
            this.actionBar = actionBar;
        }

        public void m(boolean enabled) {
            actionBar.setDisplayHomeAsUpEnabled(enabled);
        }

        public void n() {
            actionBar.show();
        }
    }

    /** androidx.activity.OnBackPressedDispatcher: a = addCallback. */
    public static final class Dispatcher {
        private final h_2 activity;

        Dispatcher(h_2 activity) {
            this.activity = activity;
        }

        public void a(LifecycleOwner owner, OnBackPressedCallback callback) {
            activity.getOnBackPressedDispatcher().addCallback(owner, callback);
        }
    }
}
