package com.solvatec.ads;

/**
 * Turns one char into a string of that char.
 */
public final class CharConverter {
    private CharConverter() {
    }

    public static String convert(char c) {
        return String.valueOf(c);
    }
}
