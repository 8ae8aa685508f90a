/*
 * Gets a task's outcome; the task is passed back, so one callback can serve several uploads.
 */
package com.ct.rantu.libraries.upload;

/**
 * The outcome of an upload, told on the main thread.
 */
public interface UploadCallback {
    void onSuccess(UploadTask task, UploadResult result);

    void onFailure(UploadTask task, int code, String message);
}
