/*
 * Holds the url from the server's answer; UploadManager builds one only on success.
 */
package com.ct.rantu.libraries.upload;

/**
 * Where the server stored an uploaded file.
 */
public class UploadResult {
    public final String url;

    public UploadResult(String url) {
        this.url = url;
    }
}
