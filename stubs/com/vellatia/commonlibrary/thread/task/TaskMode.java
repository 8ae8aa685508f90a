// Stand-in for the common library's task modes: where a task runs.
package com.vellatia.commonlibrary.thread.task;

public enum TaskMode {
    /** On a worker thread, off the main thread. */
    BACKGROUND
}
