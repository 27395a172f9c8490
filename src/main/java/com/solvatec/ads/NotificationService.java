/*
 * Runs as a foreground service: each start posts one ongoing, low-importance notification, and on
 * Android O and later it first makes sure the notification channel exists. The channel id is the
 * package name plus a fixed suffix, so every start after the first reuses the same channel.
 * Nothing is kept between starts, and the service accepts no binding.
 */
package com.solvatec.ads;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

/**
 * Started in the foreground when the app starts. It posts its notification and does nothing else.
 */
public class NotificationService extends Service {
    /**
     * Id of the posted notification; starting again with the same id replaces that notification
     * instead of adding a second one.
     */
    public static final int NOTIFICATION_ID = 3;

    /**
     * startForeground runs on every start, since a start through startForegroundService must be
     * followed by it.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String channelId = getPackageName() + ".channel_for_notification";
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel is built only when it is absent, so later starts leave the existing
            // channel as it is.
            if (notificationManager.getNotificationChannel(channelId) == null) {
                NotificationChannel channel = new NotificationChannel(channelId, "FM_MUSIC", NotificationManager.IMPORTANCE_LOW);
                channel.setShowBadge(false);
                // A null sound keeps the channel silent.
                channel.setSound(null, null);
                notificationManager.createNotificationChannel(channel);
            }
        }
        // Ongoing keeps the notification from being swiped away while the service runs;
        // setShowWhen(false) hides its timestamp.
        Notification notification = new NotificationCompat.Builder(this, channelId)
                .setSmallIcon(DrawableIds.ICON_NOTIFICATION)
                .setContentTitle(getString(StringRes.NOTIFICATION_TITLE))
                .setShowWhen(false)
                .setOngoing(true)
                .build();
        startForeground(NOTIFICATION_ID, notification);
        // Not sticky: if the process is killed, the system does not restart the service by itself,
        // and a new start call is needed.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
