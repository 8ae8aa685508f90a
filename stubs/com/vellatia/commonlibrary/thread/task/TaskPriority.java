// Stand-in for the common library's task priorities: the thread priority a task runs at.
package com.vellatia.commonlibrary.thread.task;

public enum TaskPriority {
    NORMAL(Thread.NORM_PRIORITY);

    public final int threadPriority;

    TaskPriority(int threadPriority) {
        this.threadPriority = threadPriority;
    }
}
