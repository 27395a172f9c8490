/*
 * Static hooks whose parameters match the player notification listener's cancel and post
 * callbacks. Both bodies are empty, so the listener, id, notification and flags passed in have no
 * effect.
 */
package com.solvatec.ads;

import android.app.Notification;

import com.google.android.exoplayer2.ui.PlayerNotificationManager;

/* No-op handlers for the notification listener callbacks. */
public final class NotificationDispatcher {
    public static void notifyCancelled(PlayerNotificationManager.NotificationListener notificationListener, int notificationId, boolean dismissedByUser) {
    }

    public static void notifyPosted(PlayerNotificationManager.NotificationListener notificationListener, int notificationId, Notification notification, boolean ongoing) {
    }
}
