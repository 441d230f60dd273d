package app.tasks;

import com.google.android.gms.tasks.Task;

/**
 * Runs the success handler with the completed task, under the holder's lock and only while a
 * handler is set.
 */
final class SuccessNotifier implements Runnable {
    final SuccessListenerHolder holder;
    final Task task;

    SuccessNotifier(SuccessListenerHolder holder, Task task) {
        this.holder = holder;
        this.task = task;
    }

    @Override
    public final void run() {
        synchronized (SuccessListenerHolder.getLock(this.holder)) {
            if (SuccessListenerHolder.getListener(this.holder) != null) {
                SuccessListenerHolder.getListener(this.holder).onComplete(this.task);
            }
        }
    }
}
