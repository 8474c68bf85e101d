/*
 * Gives each submission its own identity so a queue can remove exactly that entry; run just
 * delegates.
 */
package executor;

public final class QueuedTask implements Runnable {
    public final Runnable runnable;

    public QueuedTask(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.runnable.run();
    }
}
