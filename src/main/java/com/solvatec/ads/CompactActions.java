package com.solvatec.ads;

import androidx.media.app.NotificationCompat;

/**
 * The media notification style (androidx.media's MediaStyle): compact actions and the session
 * token.
 */
public class CompactActions extends NotificationCompat.MediaStyle {
}
