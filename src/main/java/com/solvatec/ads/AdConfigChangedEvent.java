package com.solvatec.ads;

/**
 * Posted when a new ad controller from the server replaces the cached one.
 */
public class AdConfigChangedEvent {
}
