package appbase;

import base.BaseActivity;
import support.ActionBarController;

/** Stands in for androidx.appcompat.app.AppCompatActivity; getActionBarController is getSupportActionBar. */
public class CompatActivity extends BaseActivity {
    public ActionBarController getActionBarController() {
        return ActionBarController.of(getSupportActionBar());
    }
}
