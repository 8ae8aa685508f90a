/*
 * An immutable wrapper holding one response value in a final field.
 */
package com.ct.rantu.libraries.maso;

/**
 * A response handed on by MasoCallAdapter.con.
 */
public class ConcatResponse<T> {
    public final T response;

    public ConcatResponse(T response) {
        this.response = response;
    }
}
