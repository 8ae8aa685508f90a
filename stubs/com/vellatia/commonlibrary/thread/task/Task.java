// Stand-in for the common library's task: work that TaskExecutor runs in the task's mode and at
// its priority.
package com.vellatia.commonlibrary.thread.task;

public abstract class Task implements Runnable {
    public final TaskMode mode;
    public final TaskPriority priority;

    protected Task(TaskMode mode, TaskPriority priority) {
        this.mode = mode;
        this.priority = priority;
    }
}
