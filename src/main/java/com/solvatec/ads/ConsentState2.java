package com.solvatec.ads;

/**
 * Input of the app-update launcher that AdManager5.showPaywall hands to AppUpdateHelper.
 */
public class ConsentState2 {
}
