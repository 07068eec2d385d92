package W4;

import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The home screen's in-app review completion callback (R8-merged lambda; type is its selector). */
public final class t_2 implements Function1<Boolean, Unit> {
    public final int type;

    public t_2(int type) {
        this.type = type;
    }

    @Override
    public Unit invoke(Boolean success) {
        Log.i("awesome_app_rating", "Google in-app review completed: " + success);
        return Unit.INSTANCE;
    }
}
