/*
 * Maps any throwable, including null, to a non-empty string that can be shown to a user.
 */
package com.ct.rantu.business.error;

import java.io.IOException;

/**
 * The message to show a user for an error.
 */
public final class ErrorMessages {
    private ErrorMessages() {
    }

    /** A network failure reads as such; otherwise the error's own message, or a general one. */
    public static String getMessage(Throwable error) {
        // IOException and its subclasses are checked first, so a network failure gets the fixed
        // network message even when it carries text of its own.
        if (error instanceof IOException) {
            return "网络连接失败，请稍后重试";
        }
        // A null error, or one whose message is null or empty, falls through to the general text,
        // so the result is never null or empty.
        String message = error == null ? null : error.getMessage();
        return message == null || message.isEmpty() ? "操作失败，请稍后重试" : message;
    }
}
