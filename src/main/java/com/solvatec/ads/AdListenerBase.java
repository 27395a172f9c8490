package com.solvatec.ads;

/**
 * Listener slot of the ad managers; it declares no callbacks.
 */
public interface AdListenerBase {
}
