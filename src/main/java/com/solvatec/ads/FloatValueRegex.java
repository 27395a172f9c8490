/*
 * Holds one Kotlin Regex assembled from digit, hex-digit and exponent pieces. It matches decimal,
 * hexadecimal-float, NaN and Infinity forms, each with an optional sign and an optional f/F/d/D
 * suffix, and allows padding at either end.
 */
package com.solvatec.ads;

import kotlin.text.Regex;

/**
 * The strings that Double.parseDouble accepts, as the regular expression of Double.valueOf's documentation.
 */
public final class FloatValueRegex {
    private static final String DIGITS = "(\\p{Digit}+)";
    private static final String HEX_DIGITS = "(\\p{XDigit}+)";
    private static final String EXP = "[eE][+-]?" + DIGITS;

    /**
     * For example " -1.5e3f " matches as padding, sign, digits, dot, digits, exponent, suffix and
     * padding. "0x1.8p1" matches the hex branch, whose p exponent is required.
     */
    public static final Regex value = new Regex("[\\x00-\\x20]*[+-]?(NaN|Infinity|(((" + DIGITS + "(\\.)?(" + DIGITS + "?)(" + EXP + ")?)|"
            + "(\\.(" + DIGITS + ")(" + EXP + ")?)|((" + "(0[xX]" + HEX_DIGITS + "(\\.)?)|(0[xX]" + HEX_DIGITS + "?(\\.)" + HEX_DIGITS + ")"
            + ")[pP][+-]?" + DIGITS + "))[fFdD]?))[\\x00-\\x20]*");

    private FloatValueRegex() {
    }
}
