/*
 * Writes an error to the Android log at warning level under one fixed tag, keeping its stack
 * trace.
 */
package com.ct.rantu.business.log;

import android.util.Log;

/**
 * Logs an error that the user is not told of.
 */
public final class ErrorLogger {
    private static final String TAG = "rantu";

    private ErrorLogger() {
    }

    public static void log(Throwable error) {
        // String.valueOf turns a null error into the text "null" instead of throwing.
        Log.w(TAG, String.valueOf(error), error);
    }
}
