package compat;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.c_2;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.appcompat.widget.Toolbar;

import base.BaseActivity;

/**
 * Stands in for androidx.appcompat.app.AppCompatActivity; setToolbar is setSupportActionBar, registerResult is
 * registerForActivityResult with its arguments the other way round.
 */
public class CompatActivity extends BaseActivity {
    public void setToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }

    public <I, O> c_2 registerResult(ActivityResultCallback<O> callback, ActivityResultContract<I, O> contract) {
        return new c_2(registerForActivityResult(contract, callback));
    }
}
