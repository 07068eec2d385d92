package dispatch;

import android.os.Handler;

/** Stands in for kotlinx.coroutines.android.HandlerContext: the handler it posts to. */
public final class HandlerDispatcher {
    public final Handler handler;

    public HandlerDispatcher(Handler handler) {
        this.handler = handler;
    }
}
