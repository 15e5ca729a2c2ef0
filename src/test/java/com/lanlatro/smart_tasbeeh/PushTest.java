/*
 * Tests the push path from start to end. A broadcast in GCM's form goes to the app's receiver, the
 * service that the receiver starts posts a notification, and tapping that notification leads to
 * Home or to the Ad page. The other tests check the Ad page on its own, and the registration that
 * stores an id and an app version in the WEBTEKNO preferences and then reports the id to gcm.php
 * on the server.
 */
package com.lanlatro.smart_tasbeeh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.webkit.WebView;

import com.lanlatro.smart_tasbeeh.Gcm.Gcm_IntentService;
import com.lanlatro.smart_tasbeeh.Gcm.Gcm_Register;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class PushTest extends AppTest {
    /**
     * One application and its notification manager serve all the tests; notifications are read
     * back from this manager under the service's fixed id.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager manager = app.getSystemService(NotificationManager.class);

    /** Delivers a message as GCM does: to the receiver, which hands it to the service. */
    private Notification push(String... extras) throws Exception {
        Intent message = new Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(app.getPackageName());
        for (int i = 0; i < extras.length; i += 2) {
            message.putExtra(extras[i], extras[i + 1]);
        }
        // sendBroadcast only queues the message; idling runs the receiver, and the service it
        // starts is merely recorded, so the test builds and starts that service itself.
        app.sendBroadcast(message);
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(Gcm_IntentService.class.getName(), started.getComponent().getClassName());
        Robolectric.buildService(Gcm_IntentService.class, started).create().startCommand(0, 1);
        // The sleep and the second idle give the service's work time to finish and post before the
        // manager is read.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        // Gives null when nothing was posted under that id, which otherMessageTypesPostNothing
        // relies on.
        return shadowOf(manager).getNotification(Gcm_IntentService.Notification_Id);
    }

    private static String target(Notification notification) {
        // An activity PendingIntent can carry a back stack; the last saved intent is the one the
        // user lands on, so its class counts as the target.
        Intent[] intents = shadowOf(notification.contentIntent).getSavedIntents();
        return intents[intents.length - 1].getComponent().getClassName();
    }

    @Test
    public void messageBecomesANotificationThatOpensAdOrHome() throws Exception {
        Notification plain = push("message", "Jumu'ah mubarak");
        assertEquals("Jumu'ah mubarak", plain.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(Home.class.getName(), target(plain));
        // The channel named by the notification must exist on the manager, which means the service
        // registered it.
        assertNotNull(manager.getNotificationChannel(plain.getChannelId()));

        // Adding "ad" set to "1" switches the tap target from Home to Ad.
        Notification ad = push("message", "A new app", "ad", "1");
        assertEquals(Ad.class.getName(), target(ad));
    }

    @Test
    public void otherMessageTypesPostNothing() throws Exception {
        // Any message_type other than the ordinary one gets no notification; the GCM stub treats a
        // missing type as ordinary.
        assertNull(push("message_type", "deleted_messages", "message", "3"));
    }

    @Test
    public void adShowsTheServerPage() {
        Ad ad = Robolectric.buildActivity(Ad.class).setup().get();
        // The page loaded is the server_url string with ad.html appended directly.
        assertEquals(app.getString(R.string.server_url) + "ad.html", shadowOf((WebView) ad.findViewById(R.id.wv_Ad)).getLastLoadedUrl());
        // The home (up) item in the action bar closes the page.
        shadowOf(ad).clickMenuItem(android.R.id.home);
        assertTrue(ad.isFinishing());
    }

    @Test
    public void registerStoresTheIdAndVersionAndReportsIt() throws Exception {
        startServer();
        new Gcm_Register(app, null, 7).execute();
        shadowOf(Looper.getMainLooper()).idle();
        SharedPreferences prefs = app.getSharedPreferences("WEBTEKNO", Context.MODE_PRIVATE);
        String id = prefs.getString("GCM_Id", null);
        assertEquals(7, prefs.getInt("GCM_AppVersion", 0));
        // The id is a random UUID from the GCM stub, and reporting happens asynchronously, so the
        // test polls for a request whose prefix carries the stored id as gcm_id.
        waitFor(() -> server.requests.stream().anyMatch(r -> r.startsWith("/smart_tasbeeh/gcm.php?gcm_id=" + id + "&")));
        assertTrue(id.length() > 0);
    }
}
