// Stand-in for the maso RPC library's @PageType annotation (the library can't be had).
package cn.brivovia.maso.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface PageType {
    String value();
}
