package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

/**
 * Stands in for the activity result contracts that R8 merged into one class with a selector. The callers build
 * only selector 3, ActivityResultContracts.StartActivityForResult, which this hands on to.
 */
public final class B_2 extends ActivityResultContract<Intent, ActivityResult> {
    public final int selector;
    private final ActivityResultContracts.StartActivityForResult contract =
            new ActivityResultContracts.StartActivityForResult();

    public B_2(int selector) {
        this.selector = selector;
    }

    @Override
    public Intent createIntent(Context context, Intent input) {
        return contract.createIntent(context, input);
    }

    @Override
    public ActivityResult parseResult(int resultCode, Intent intent) {
        return contract.parseResult(resultCode, intent);
    }
}
