/*
 * Reads the signed-in user's ucid from a JVM system property and gives it under two names; a
 * missing property or a bad value yields 0.
 */
package com.ct.rantu.business.modules.account;

/**
 * Sign-in stand-in: the app's account module is not part of this module. The signed-in user's
 * ucid is the setting "rantu.ucid" (a system property); 0 means nobody is signed in.
 */
public final class RTLogin {
    public static final String UCID_SETTING = "rantu.ucid";

    private RTLogin() {
    }

    public static long getUcid() {
        try {
            // A missing property defaults to "0", and a value that is not a decimal long, such as
            // "abc", is caught below and also gives 0, so callers only need to test for 0.
            return Long.parseLong(System.getProperty(UCID_SETTING, "0"));
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    /** The signed-in user's id, which is the ucid. */
    public static long getUserId() {
        return getUcid();
    }
}
