package com.solvatec.ads;

/**
 * Posted when the YouTube Music probes have decided whether YouTube Music can be used here.
 */
public class MusicAvailabilityEvent {
}
