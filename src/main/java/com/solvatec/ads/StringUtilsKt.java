/*
 * Parses text to a Double, giving null instead of throwing when the text fails the FloatValueRegex
 * pattern or Double.parseDouble rejects it.
 */
package com.solvatec.ads;

public class StringUtilsKt extends StringConversionsBase {

    public static final Double parseDoubleOrNull(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        try {
            if (FloatValueRegex.value.matches(str)) {
                return Double.valueOf(Double.parseDouble(str));
            }
            return null;
        } catch (NumberFormatException ignored) {
            return null;
        }
    }
}
