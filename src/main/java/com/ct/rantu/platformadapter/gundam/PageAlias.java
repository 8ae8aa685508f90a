/*
 * Kept at runtime and allowed only on types, so the alias can be read from a page class by
 * reflection.
 */
package com.ct.rantu.platformadapter.gundam;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The short name a page is known by besides its class name.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface PageAlias {
    String value();
}
