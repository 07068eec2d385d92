package compat;

import androidx.appcompat.widget.Toolbar;

import base.BaseActivity;

/** Stands in for androidx.appcompat.app.AppCompatActivity; setToolbar is setSupportActionBar. */
public class CompatActivity extends BaseActivity {
    public void setToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }
}
