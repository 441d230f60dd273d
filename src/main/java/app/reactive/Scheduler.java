/*
 * Runs tasks through Workers. scheduleDelayed gives each task its own fresh Worker and wraps the
 * task in a DisposeTask. That DisposeTask disposes the Worker once the task finishes, or when the
 * caller cancels it.
 */
package app.reactive;

import disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;
import schedulers.Interruptible;

import java.util.concurrent.TimeUnit;

public abstract class Scheduler {
    /**
     * Read once at class load from the system property, in minutes, with a default of 15; the
     * default gives 900,000,000,000 ns.
     */
    static final long driftToleranceNanos = TimeUnit.MINUTES.toNanos(Long.getLong("rx2.scheduler.drift-tolerance", 15).longValue());

    public static abstract class Worker implements Disposable {
        public long now(TimeUnit timeUnit) {
            // Wall-clock time converted down from milliseconds, so coarser units truncate: 1,500
            // ms reads as 1 second.
            return timeUnit.convert(System.currentTimeMillis(), TimeUnit.MILLISECONDS);
        }

        public Disposable schedule(Runnable runnable) {
            return scheduleDelayed(runnable, 0L, TimeUnit.NANOSECONDS);
        }

        public abstract Disposable scheduleDelayed(Runnable runnable, long delay, TimeUnit timeUnit);
    }

    public abstract Worker createWorker();

    public Disposable schedule(Runnable runnable) {
        return scheduleDelayed(runnable, 0L, TimeUnit.NANOSECONDS);
    }

    /**
     * The runnable first passes through the RxJavaPlugins schedule hook, so the worker runs
     * whatever that hook returns.
     */
    public Disposable scheduleDelayed(Runnable runnable, long delay, TimeUnit timeUnit) {
        Worker worker = createWorker();
        Runnable decoratedRun = RxJavaPlugins.onSchedule(runnable);
        DisposeTask disposeTask = new DisposeTask(decoratedRun, worker);
        worker.scheduleDelayed(disposeTask, delay, timeUnit);
        return disposeTask;
    }

    static final class DisposeTask implements Disposable, Runnable {
        final Runnable run;
        /**
         * Set only while run executes, so dispose can tell a call from inside the task apart from
         * an outside cancel.
         */
        Thread runnerThread;
        final Worker worker;

        DisposeTask(Runnable runnable, Worker worker) {
            this.run = runnable;
            this.worker = worker;
        }

        @Override
        public void dispose() {
            // Disposing from the task's own thread shuts the worker down instead.
            if (this.runnerThread == Thread.currentThread()) {
                if (worker instanceof Interruptible) {
                    ((Interruptible) worker).shutdown();
                    return;
                }
            }
            this.worker.dispose();
        }

        /**
         * The finally block disposes even if the task throws. runnerThread is still set at that
         * point, so an Interruptible worker gets shutdown rather than dispose.
         */
        @Override
        public void run() {
            this.runnerThread = Thread.currentThread();
            try {
                this.run.run();
            } finally {
                dispose();
                this.runnerThread = null;
            }
        }
    }
}
