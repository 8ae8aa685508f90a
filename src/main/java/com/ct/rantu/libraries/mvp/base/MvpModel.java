package com.ct.rantu.libraries.mvp.base;

/**
 * Marks a model of the mvp layer.
 */
public interface MvpModel {
}
