// Stand-in for GA's trigger-URI registration callback: the frontend and the URI being registered.
package util;

import measurement.AnalyticsFrontend;
import measurement.TriggerUri;

public class TriggerUriCallback {
    public final AnalyticsFrontend frontend;
    public final TriggerUri triggerUri;

    public TriggerUriCallback(AnalyticsFrontend frontend, TriggerUri triggerUri) {
        this.frontend = frontend;
        this.triggerUri = triggerUri;
    }

    public void clearPending() {
        frontend.pendingTriggerUris().remove(triggerUri);
    }

    /** The URI goes back to the queue and the next attempt waits one more retry. */
    public void onFailure(Throwable failure) {
        frontend.registeringTriggerUri = false;
        frontend.triggerRetryCount++;
        if (!frontend.pendingTriggerUris().contains(triggerUri)) {
            frontend.pendingTriggerUris().addFirst(triggerUri);
        }
        frontend.runtime.log.errors.logValue("registerTrigger failed", failure);
    }

    @Override
    public String toString() {
        return "TriggerUriCallback{" + triggerUri.uri + "}";
    }
}
