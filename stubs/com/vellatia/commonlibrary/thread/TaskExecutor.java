// Stand-in for the common library's task executor: a BACKGROUND task runs on a worker thread at
// its priority.
package com.vellatia.commonlibrary.thread;

import com.vellatia.commonlibrary.thread.task.Task;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class TaskExecutor {
    private static final ExecutorService WORKERS = Executors.newCachedThreadPool();

    private TaskExecutor() {
    }

    public static void execute(final Task task) {
        WORKERS.execute(new Runnable() {
            @Override
            public void run() {
                Thread.currentThread().setPriority(task.priority.threadPriority);
                task.run();
            }
        });
    }
}
