/*
 * Shortens large counts by using the ten-thousand unit.
 */
package com.ct.rantu.business.util;

import java.util.Locale;

/**
 * Counts as the app shows them.
 */
public final class NumberFormatUtil {
    private NumberFormatUtil() {
    }

    /** Up to 9999 as is; from 10000 in ten thousands with one decimal, e.g. 12345 is "1.2万". */
    public static String formatCount(int count) {
        if (count < 10000) {
            return String.valueOf(count);
        }
        // Locale.ROOT keeps the decimal point a dot on any device; %.1f rounds, so 99999 gives
        // 9.9999 and prints "10.0万", and negative counts fall under 10000 and print as they are.
        return String.format(Locale.ROOT, "%.1f万", count / 10000f);
    }
}
