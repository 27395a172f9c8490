/*
 * Static helper whose single method takes a media-session queue navigator and a player and returns
 * nothing.
 */
package com.solvatec.ads;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector;

public final class MediaSessionQueueHelper {
    public static void setQueueNavigator(
            MediaSessionConnector.QueueNavigator queueNavigator, Player player) {}
}
