// Stand-in for the Guava ListenableFuture that GA's trigger-URI registration returns.
package app.dispatch;

import com.google.common.util.concurrent.ListenableFuture;

public interface TriggerFuture<V> extends ListenableFuture<V> {
}
