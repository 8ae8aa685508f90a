// Stand-in for the common library's background task, AsyncTask-like: a caller marks it RUNNING,
// hands worker.params and queues future on an executor (DEFAULT_EXECUTOR); doInBackground() runs
// on that thread, and onPostExecute(result) on the main thread unless the task was cancelled
// (cancelled set, future cancelled). A task runs once. monitor hears of a start that took at least
// slowThreshold ms.
package com.vellatia.commonlibrary.thread.task;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class BackgroundTask<Params, Progress, Result> {
    public enum Status {
        PENDING, RUNNING, FINISHED
    }

    public interface Monitor {
        void onPreExecute(String taskName, long elapsedMillis);
    }

    public static final Executor DEFAULT_EXECUTOR = Executors.newCachedThreadPool();
    public static long slowThreshold = 100L;
    public static Monitor monitor = new Monitor() {
        @Override
        public void onPreExecute(String taskName, long elapsedMillis) {
            Log.w("BackgroundTask", "task " + taskName + " took " + elapsedMillis + " ms to start");
        }
    };

    public volatile Status status = Status.PENDING;
    public final String taskName = getClass().getSimpleName();
    public final AtomicBoolean cancelled = new AtomicBoolean();
    public final Worker worker = new Worker();
    public final FutureTask<Object> future = new FutureTask<>(worker);

    public final class Worker implements Callable<Object> {
        public Params[] params;

        @Override
        public Object call() {
            final Object result = doInBackground();
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    status = Status.FINISHED;
                    if (!cancelled.get()) {
                        onPostExecute(result);
                    }
                }
            });
            return result;
        }
    }

    /** Runs off the main thread. */
    protected abstract Object doInBackground();

    /** Runs on the main thread with doInBackground's result. */
    protected void onPostExecute(Object result) {
    }
}
