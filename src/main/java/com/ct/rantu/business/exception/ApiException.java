/*
 * Unchecked exception for a failure state reported by the server; MasoObservables throws it with
 * the state's code, or with 0 when the state is missing.
 */
package com.ct.rantu.business.exception;

/**
 * The server answered with a state other than success; the message is the server's.
 */
public class ApiException extends RuntimeException {
    public final int code;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }
}
