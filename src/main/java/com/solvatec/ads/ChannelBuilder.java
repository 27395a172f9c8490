/*
 * Holds every notification-channel setting in plain public fields, filled either from an id and
 * importance or by copying an existing NotificationChannel, and turns them back into a
 * NotificationChannel with build(). build() reads the fields when it is called, so edits made
 * before that call are what the channel gets. Settings whose platform getters need a newer API
 * level keep their field defaults on older devices.
 */
package com.solvatec.ads;

import android.app.Notification;
import android.app.NotificationChannel;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

public class ChannelBuilder {
    public final @NonNull
    String id;
    public int importance;
    public CharSequence name;
    public String description;
    public String groupId;
    public boolean showBadge = true;
    /**
     * Defaults to the system notification sound; the copying constructor replaces it with the
     * channel's sound, which may be null.
     */
    public Uri soundUri = Settings.System.DEFAULT_NOTIFICATION_URI;
    public AudioAttributes audioAttributes;
    public boolean showLights;
    public int lightColor = 0;
    public boolean vibrationEnabled;
    public long[] vibrationPattern;
    public String parentChannelId;
    public String conversationId;
    public boolean canBypassDnd;
    public int lockscreenVisibility;
    public boolean canBubble;
    public boolean importantConversation;

    @RequiresApi(26)
    public ChannelBuilder(@NonNull NotificationChannel channel) {
        // Delegates first so the id check and the default audio attributes are set before the
        // copied values overwrite them.
        this(channel.getId(), channel.getImportance());
        name = channel.getName();
        description = channel.getDescription();
        groupId = channel.getGroup();
        showBadge = channel.canShowBadge();
        soundUri = channel.getSound();
        audioAttributes = channel.getAudioAttributes();
        showLights = channel.shouldShowLights();
        lightColor = channel.getLightColor();
        vibrationEnabled = channel.shouldVibrate();
        vibrationPattern = channel.getVibrationPattern();
        // Parent and conversation ids are only read on API 30 and up; below that they stay null,
        // so build() sets no conversation id.
        if (Build.VERSION.SDK_INT >= 30) {
            parentChannelId = channel.getParentChannelId();
            conversationId = channel.getConversationId();
        }

        canBypassDnd = channel.canBypassDnd();
        lockscreenVisibility = channel.getLockscreenVisibility();
        if (Build.VERSION.SDK_INT >= 29) {
            canBubble = channel.canBubble();
        }
        if (Build.VERSION.SDK_INT >= 30) {
            importantConversation = channel.isImportantConversation();
        }

    }


    public ChannelBuilder(@NonNull String id, int importance) {
        this.id = ObjectUtils.requireNonNull(id);
        this.importance = importance;
        this.audioAttributes = Notification.AUDIO_ATTRIBUTES_DEFAULT;
    }


    public NotificationChannel build() {
        // Below Android O channels do not exist, so callers must handle a null result.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return null;
        }
        NotificationChannel channel = new NotificationChannel(id, name, importance);
        channel.setDescription(description);
        channel.setGroup(groupId);
        channel.setShowBadge(showBadge);
        channel.setSound(soundUri, audioAttributes);
        channel.enableLights(showLights);
        channel.setLightColor(lightColor);
        channel.setVibrationPattern(vibrationPattern);
        // Called after setVibrationPattern so this explicit flag is the one that stands, since
        // setting a pattern also changes the vibration flag.
        channel.enableVibration(vibrationEnabled);
        if (Build.VERSION.SDK_INT >= 30) {
            // Both ids are needed together; if either is null the channel is built without a
            // conversation id.
            if (parentChannelId != null && conversationId != null) {
                channel.setConversationId(parentChannelId, conversationId);
            }
        }
        return channel;
    }
}
