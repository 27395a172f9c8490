/*
 * Two consent states, each carrying a fixed string returned by getValue.
 */
package com.solvatec.ads;

public enum ConsentState {
    OPT_IN("opted_in"),
    OPT_OUT("opted_out");

    private final String value;

    ConsentState(String str) {
        this.value = str;
    }

    public final String getValue() {
        return this.value;
    }
}
