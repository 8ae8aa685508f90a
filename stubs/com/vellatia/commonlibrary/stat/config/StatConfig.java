// Stand-in for the common library's statistics settings: DEBUG is the setting "stat.debug".
package com.vellatia.commonlibrary.stat.config;

public final class StatConfig {
    public static final boolean DEBUG = Boolean.getBoolean("stat.debug");

    private StatConfig() {
    }
}
