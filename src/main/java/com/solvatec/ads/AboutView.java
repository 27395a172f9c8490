package com.solvatec.ads;

/**
 * View of ThemeProvider: shows the size of the player cache.
 */
public interface AboutView extends AdBase {
    void setMessageText(String text);
}
