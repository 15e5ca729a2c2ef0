/* Stand-in for Google Cloud Messaging (retired, not served): reads messages as GCM delivered them. */
package com.google.android.gms.gcm;

import android.content.Context;
import android.content.Intent;

import java.io.IOException;
import java.util.UUID;

public class GoogleCloudMessaging {
    public static final String MESSAGE_TYPE_MESSAGE = "gcm";

    public static GoogleCloudMessaging getInstance(Context context) {
        return new GoogleCloudMessaging();
    }

    /** A message without a "message_type" extra is an ordinary message. */
    public String getMessageType(Intent intent) {
        String type = intent.getStringExtra("message_type");
        return type == null ? MESSAGE_TYPE_MESSAGE : type;
    }

    /** No GCM service is reached: the registration id is made here. */
    public String register(String... senderIds) throws IOException {
        return UUID.randomUUID().toString();
    }
}
