package com.solvatec.ads;

/**
 * The settings screen; ThemeProvider drives it like the settings tab (AboutView).
 */
public interface SettingView extends AboutView {
}
