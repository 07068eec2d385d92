package tasks;

/** Stands in for the block a HandlerContext posts for a delayed resume: runs the given work. */
public final class DelayedTask implements Runnable {
    public final Runnable block;

    public DelayedTask(Runnable block) {
        this.block = block;
    }

    @Override
    public void run() {
        block.run();
    }
}
