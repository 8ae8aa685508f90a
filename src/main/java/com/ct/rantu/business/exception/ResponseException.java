/*
 * Unchecked exception holding the HTTP status code and reason message; MasoObservables throws it
 * when the answer fails or has no body.
 */
package com.ct.rantu.business.exception;

/**
 * The server's HTTP answer was a failure or held no response.
 */
public class ResponseException extends RuntimeException {
    public final int httpCode;

    public ResponseException(int httpCode, String message) {
        super(message);
        this.httpCode = httpCode;
    }
}
