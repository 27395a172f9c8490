package com.solvatec.ads;

/**
 * Posted when a song file of the device was deleted, so the local music list reloads.
 */
public class LocalMusicChangedEvent {
}
