/*
 * Builds a spannable price whose currency sign is small, whose integer part keeps the normal size
 * and whose decimals are scaled, by default to 0.6.
 */
package com.cq.mgs.util;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.RelativeSizeSpan;

public class PriceFormatter {

    public static SpannableString formatPrice(String priceText) {
        return formatPriceWithScale(priceText, 0.6f);
    }

    /**
     * E.g. "¥12.50": ¥ at 0 and the dot at 3, so "¥" gets 10dp, "12" keeps 1.0 and ".50" is
     * scaled. Without ¥ the integer span starts at 0; without a dot only the sign is resized. Null
     * gives an empty string.
     */
    public static SpannableString formatPriceWithScale(String priceText, float scale) {
        if (priceText == null) {
            return new SpannableString("");
        }

        int rmbIndex = priceText.indexOf("\u00a5");
        int dotIndex = priceText.indexOf(".");
        SpannableString spannableString = new SpannableString(priceText);
        RelativeSizeSpan largeSize = new RelativeSizeSpan(1.0f);
        AbsoluteSizeSpan smallSize = new AbsoluteSizeSpan(10, true);
        RelativeSizeSpan scaledSize = new RelativeSizeSpan(scale);


        if (rmbIndex >= 0) {
            spannableString.setSpan(smallSize, 0, rmbIndex + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }


        if (dotIndex >= 0) {
            if (rmbIndex >= 0) {
                spannableString.setSpan(largeSize, rmbIndex + 1, dotIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            } else {
                spannableString.setSpan(largeSize, 0, dotIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }

            spannableString.setSpan(scaledSize, dotIndex, priceText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        return spannableString;
    }
}
