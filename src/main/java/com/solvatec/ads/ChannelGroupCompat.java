/*
 * Mirrors a notification channel group in plain fields and converts it to and from the platform
 * NotificationChannelGroup. The group constructors copy the id and name, and read the description
 * and blocked state only from API 28. They also fill channels with one ChannelBuilder per channel
 * in the group, taken from the group itself from API 28 and from the caller's full list before
 * that. toNotificationChannelGroup yields null below API 26.
 */
package com.solvatec.ads;

import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.os.Build.VERSION;
import android.os.Build.VERSION_CODES;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ChannelGroupCompat {
    public final String id;
    public CharSequence title;
    public String description;
    public boolean blocked;
    /**
     * Starts as an immutable empty list, so callers must replace it rather than add to it.
     */
    public List<ChannelBuilder> channels = Collections.emptyList();

    @RequiresApi(26)
    @NonNull
    public final List<ChannelBuilder> filterChannels(
            @NonNull List<NotificationChannel> allChannels) {
        List<ChannelBuilder> channels = new ArrayList<>();
        for (NotificationChannel channel : allChannels) {
            // A channel with no group returns null from getGroup(), which never equals the id, so
            // it is skipped.
            if (id.equals(channel.getGroup())) {
                channels.add(new ChannelBuilder(channel));
            }
        }
        return channels;
    }

    public NotificationChannelGroup toNotificationChannelGroup() {
        if (VERSION.SDK_INT < VERSION_CODES.O) {
            return null;
        }

        NotificationChannelGroup group = new NotificationChannelGroup(id, title);
        if (VERSION.SDK_INT >= VERSION_CODES.P) {
            group.setDescription(description);
        }
        return group;
    }

    @RequiresApi(28)
    public ChannelGroupCompat(@NonNull NotificationChannelGroup group) {
        // An empty list is enough here because from API 28 the other constructor reads channels
        // from the group itself, not from this list.
        this(group, Collections.emptyList());
    }

    @RequiresApi(26)
    public ChannelGroupCompat(@NonNull NotificationChannelGroup channelGroup,
            @NonNull List<NotificationChannel> allChannels) {
        this(channelGroup.getId());
        title = channelGroup.getName();
        if (VERSION.SDK_INT >= VERSION_CODES.P) {
            description = channelGroup.getDescription();
        }
        if (VERSION.SDK_INT >= VERSION_CODES.P) {
            blocked = channelGroup.isBlocked();
            channels = filterChannels(channelGroup.getChannels());
        } else {
            channels = filterChannels(allChannels);
        }
    }

    public ChannelGroupCompat(@NonNull String id) {
        this.id = ObjectUtils.requireNonNull(id);
    }
}
