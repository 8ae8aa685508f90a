// Stand-in for the image loader's reason of a failed load: what failed, and the error.
package com.alralix.export;

public class d {
    public final String type;
    public final Throwable cause;

    public d(String type, Throwable cause) {
        this.type = type;
        this.cause = cause;
    }
}
