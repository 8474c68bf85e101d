/*
 * Runs submitted tasks one at a time, in order, on a delegate executor. execute appends each task
 * to the queue and, unless a worker is already scheduled or draining, hands the single DrainWorker
 * to the delegate, which polls tasks until the queue is empty. state and runCount are changed only
 * under the queue lock, which keeps at most one drain active.
 */
package executor;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

import android.util.Log;

public final class SequentialExecutor implements Executor {
    public final Executor delegate;
    public final ArrayDeque queue = new ArrayDeque();
    public final DrainWorker worker = new DrainWorker();
    /**
     * 1 is idle, 2 means the worker was just handed to the delegate, 3 means it was handed over
     * but has not started, and 4 means it is draining.
     */
    public int state = 1;
    /**
     * Counts drains begun; execute compares it with the value it saw at submission to tell whether
     * the worker has already started.
     */
    public long runCount = 0;

    public final class DrainWorker implements Runnable {
        public final void drainQueue() {
            boolean interruptedDuringTask = false;
            boolean hasStarted = false;
            try {
                while (true) {
                    Runnable runnable;
                    synchronized (SequentialExecutor.this.queue) {
                        // Only the first pass claims the executor: a worker that finds state 4
                        // leaves, since another drain owns the queue.
                        if (!hasStarted) {
                            SequentialExecutor sequentialExecutor = SequentialExecutor.this;
                            if (sequentialExecutor.state == 4) {
                                return;
                            }
                            sequentialExecutor.runCount++;
                            sequentialExecutor.state = 4;
                            hasStarted = true;
                        }
                        runnable = (Runnable) SequentialExecutor.this.queue.poll();
                        // An empty queue returns the state to idle under the same lock, so a
                        // racing execute schedules a new worker instead of queueing behind a drain
                        // that has ended.
                        if (runnable == null) {
                            SequentialExecutor.this.state = 1;
                            return;
                        }
                    }
                    // Clears an interrupt left by a previous task so it does not reach the next
                    // one; the finally block restores it.
                    interruptedDuringTask |= Thread.interrupted();
                    try {
                        runnable.run();
                    } catch (RuntimeException e) {
                        Log.e("SequentialExecutor", "Exception while executing runnable " + runnable, e);
                    }
                }
            } finally {
                if (interruptedDuringTask) {
                    Thread.currentThread().interrupt();
                }
            }
        }

        @Override // java.lang.Runnable
        public final void run() {
            try {
                drainQueue();
            } catch (Error e) {
                synchronized (SequentialExecutor.this.queue) {
                    SequentialExecutor.this.state = 1;
                    throw e;
                }
            }
        }
    }

    public SequentialExecutor(Executor executor) {
        executor.getClass();
        this.delegate = executor;
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        long submitCount;
        QueuedTask queuedTask;
        boolean removed;
        runnable.getClass();
        synchronized (this.queue) {
            int currentState = this.state;
            if (currentState == 4 || currentState == 3) {
                this.queue.add(runnable);
                return;
            }
            submitCount = this.runCount;
            // The wrapper lets the failure path below remove exactly this submission.
            queuedTask = new QueuedTask(runnable);
            this.queue.add(queuedTask);
            this.state = 2;
            removed = false;
        }
        try {
            this.delegate.execute(this.worker);
        } catch (RuntimeException | Error e) {
            synchronized (this.queue) {
                int stateAtFailure = this.state;
                int idleOrQueuing = 1;
                if (stateAtFailure != 1 && stateAtFailure != 2) {
                    idleOrQueuing = 0;
                }
                // The task is withdrawn only while no drain is running (state 1 or 2). A removed
                // task has no runner, so the exception is rethrown. A RejectedExecutionException
                // with the task still queued is swallowed, because the active worker will run it.
                if (idleOrQueuing != 0 && this.queue.removeLastOccurrence(queuedTask)) {
                    removed = true;
                }
                if (!(e instanceof RejectedExecutionException) || removed) {
                    throw e;
                }
                return;
            }
        }
        if (this.state != 2) {
            return;
        }
        synchronized (this.queue) {
            // Example: a task submitted at runCount 5 where the worker has already begun finds
            // runCount 6, so the worker's state 4 is left alone.
            if (this.runCount == submitCount && this.state == 2) {
                this.state = 3;
            }
        }
    }
}
