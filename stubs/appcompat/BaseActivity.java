package appcompat;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;

/**
 * Stands in for androidx.appcompat.app.AppCompatActivity; registerForResult is registerForActivityResult with
 * its arguments the other way round.
 */
public class BaseActivity extends base.BaseActivity {
    public <I, O> ActivityResultLauncher<I> registerForResult(ActivityResultCallback<O> callback,
            ActivityResultContract<I, O> contract) {
        return registerForActivityResult(contract, callback);
    }
}
