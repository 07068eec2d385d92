package app.ui;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Stands in for androidx.appcompat.app.AppCompatActivity. The app's base activity stands under several names
 * (base.BaseActivity, base.CompatActivity, compat.CompatActivity, compat.BaseCompatActivity,
 * appbase.CompatActivity, appcompat.BaseActivity, h.h_2); all of them extend this one, so that a screen of any
 * of them can be handed where another is named.
 */
public class BaseActivity extends AppCompatActivity {
}
