// Stand-in for GA's delayed runnable: the time it is due at (0 when nothing is pending) and what it runs.
package measurement;

public abstract class DelayedRunnable {
    public volatile long scheduledTime;

    public abstract void execute();
}
