/*
 * Builds a NotificationChannel from an id, name and importance; prepare does nothing, and neither
 * method needs an instance.
 */
package com.lanlatro.smart_tasbeeh;

import android.app.NotificationChannel;

final class NotificationChannelHelper {

    private NotificationChannelHelper() {
    }

    static void prepare() {
    }

    static NotificationChannel create(String channelId, CharSequence name, int importance) {
        return new NotificationChannel(channelId, name, importance);
    }
}
