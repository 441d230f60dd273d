package app.tasks;

import java.util.concurrent.Executor;

final class TaskExecutors {
    /** Runs each command at once on the calling thread. */
    static final Executor DIRECT = Runnable::run;

    private TaskExecutors() {
    }
}
