// Stand-in for androidx.core's CancellationSignal as a special effect's signal (the served class is final).
package signal;

public class OperationSignal {
    public boolean canceled;

    /**
     * Only sets the flag; unlike CancellationSignal, no cancel listener can be set or called.
     */
    public void cancel() {
        canceled = true;
    }
}
