/*
 * Called each time a written chunk moves the whole percent on, ending at 100 for a complete
 * transfer.
 */
package com.ct.rantu.libraries.upload.uploader;

/**
 * Hears how much of a file has been sent, in percent, on the main thread.
 */
public interface UploadProgressCallback {
    void onProgressUpdate(int percent);
}
