package com.solvatec.ads;

/**
 * Posted when a download finished, so lists showing download state refresh.
 */
public class DownloadFinishedEvent {
}
