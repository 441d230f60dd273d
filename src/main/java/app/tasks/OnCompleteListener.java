package app.tasks;

import com.google.android.gms.tasks.Task;

/** The internal hook each listener holder registers on a task; called once the task completes. */
interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
