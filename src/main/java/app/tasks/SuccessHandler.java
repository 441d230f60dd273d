package app.tasks;

import com.google.android.gms.tasks.Task;

/** The caller's completion listener that SuccessListenerHolder hands the completed task to. */
public interface SuccessHandler<TResult> {
    void onComplete(Task<TResult> task);
}
