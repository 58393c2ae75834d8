/*
 * Whole-number test and two-decimal formatting for doubles; the formatting is delegated to
 * NumberUtil.formatDecimal.
 */
package com.cq.mgs.util;

public final class DoubleUtil {

    public static final boolean isWholeNumber(double value) {
        // The fractional part must be under 1e-10, so 2.0000000000001 counts as whole, while
        // 1.9999999999 does not.
        return value - Math.floor(value) < 1.0E-10D;
    }

    public static final String formatTwoDecimals(double value) {
        return NumberUtil.formatDecimal(value, 2);
    }
}
