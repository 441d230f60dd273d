package app.tasks;

import com.google.android.gms.tasks.Task;

/**
 * Runs the complete listener with the completed task, under the holder's lock and only while a
 * listener is set.
 */
final class CompleteNotifier implements Runnable {
    final CompleteListenerHolder holder;
    final Task task;

    CompleteNotifier(CompleteListenerHolder holder, Task task) {
        this.holder = holder;
        this.task = task;
    }

    @Override
    public final void run() {
        synchronized (CompleteListenerHolder.getLock(this.holder)) {
            if (CompleteListenerHolder.getListener(this.holder) != null) {
                CompleteListenerHolder.getListener(this.holder).onComplete(this.task);
            }
        }
    }
}
