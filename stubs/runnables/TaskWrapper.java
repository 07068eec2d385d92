// Stand-in for a GA runnable R8 merged with selectors; selector 3 re-runs the wrapped reconnect task.
package runnables;

public class TaskWrapper implements Runnable {
    public final int kind;
    public final Runnable task;

    public TaskWrapper(int kind, Runnable task) {
        this.kind = kind;
        this.task = task;
    }

    /**
     * The kind is ignored: every kind runs the wrapped task, where the merged class switches on
     * its selector.
     */
    @Override
    public void run() {
        task.run();
    }
}
