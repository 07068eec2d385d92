package app.callbacks;

import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The home screen's in-app review completion callback: logs whether the review flow completed. */
public final class InAppReviewCompleteListener implements Function1<Boolean, Unit> {
    @Override
    public Unit invoke(Boolean success) {
        Log.i("awesome_app_rating", "Google in-app review completed: " + success);
        return Unit.INSTANCE;
    }
}
