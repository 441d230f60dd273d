/*
 * Runs on the holder's executor and, under the holder's lock, passes the task's exception to the
 * listener if one is still set. Preconditions.checkNotNull throws NullPointerException if the
 * failed task carries no exception.
 */
package app.tasks;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.Task;

final class FailureNotifier implements Runnable {

    final FailureListenerHolder holder;
    final Task task;

    FailureNotifier(FailureListenerHolder holder, Task task) {
        this.holder = holder;
        this.task = task;
    }

    @Override
    public final void run() {
        synchronized (FailureListenerHolder.getLock(this.holder)) {
            if (FailureListenerHolder.getListener(this.holder) != null) {
                FailureListenerHolder.getListener(this.holder).onFailure(Preconditions.checkNotNull(this.task.getException()));
            }
        }
    }
}
