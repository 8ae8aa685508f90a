/*
 * An unchecked exception that carries a message for the user together with an integer code that
 * callers can check.
 */
package com.ct.rantu.business.error;

/**
 * A step of the app's own work failed; the message is for the user, the code tells the cause.
 */
public class BusinessException extends RuntimeException {
    public final int code;

    public BusinessException(String message, int code) {
        super(message);
        this.code = code;
    }
}
