/*
 * Robolectric tests of the counter screen, driven through its buttons and its saved state. They
 * cover counting with vibration, reset, saving and updating a cache entry, continuing from the
 * list, the vibration, night-mode and theme toggles, rating, persistence across restarts, the
 * background notification and back confirmation. They also cover the server-driven ads, review
 * request and version check. Each test starts Home through an ActivityController kept in a field,
 * so later steps can drive its lifecycle. Tests preset the package-named SharedPreferences with
 * commit() before starting. Tests that need the server call startServer, optionally replacing one
 * of its data files.
 */
package com.lanlatro.smart_tasbeeh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.Vibrator;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.applovin.mediation.ads.MaxAdView;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.time.Duration;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import com.lanlatro.smart_tasbeeh.Classes.Cache;

public class HomeTest extends AppTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Holds the last Home started, for pause, stop, restart and destroy steps.
     */
    private ActivityController<Home> controller;

    private Home start() {
        controller = Robolectric.buildActivity(Home.class).setup();
        return controller.get();
    }

    private SharedPreferences prefs() {
        return app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE);
    }

    private static void tap(Home home, int id, int times) {
        for (int i = 0; i < times; i++) {
            home.findViewById(id).performClick();
        }
        // One idle after all taps runs whatever the clicks posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String count(Home home) {
        return ((TextView) home.findViewById(R.id.tv_DhikrCount)).getText().toString();
    }

    private int bodyColor(Home home) {
        return ((ColorDrawable) home.findViewById(R.id.body).getBackground()).getColor();
    }

    @Test
    public void countAddsOneAndVibratesUntil99999() {
        Home home = start();
        tap(home, R.id.btn_Dhikr, 3);
        assertEquals("3", count(home));
        // The shadow vibrator reports the last requested duration, 100 ms per count.
        assertEquals(100, shadowOf(app.getSystemService(Vibrator.class)).getMilliseconds());

        // Starting from 99998, three taps stop at 99999: the count does not pass that value.
        prefs().edit().putInt("dhikr", 99998).commit();
        home = start();
        tap(home, R.id.btn_Dhikr, 3);
        assertEquals("99999", count(home));
    }

    @Test
    public void resetAsksThenClearsAndOnlyWarnsAtZero() {
        Home home = start();
        tap(home, R.id.btn_DhikrReset, 1);
        // At zero, reset only toasts and opens no dialog.
        assertEquals(app.getString(R.string.reset_warning), ShadowToast.getTextOfLatestToast());
        assertNull(latestDialog());

        tap(home, R.id.btn_Dhikr, 5);
        tap(home, R.id.btn_DhikrReset, 1);
        // The negative button keeps the count at 5.
        click(latestDialog(), AlertDialog.BUTTON_NEGATIVE);
        assertEquals("5", count(home));
        tap(home, R.id.btn_DhikrReset, 1);
        click(latestDialog(), AlertDialog.BUTTON_POSITIVE);
        assertEquals("0", count(home));
    }

    private void saveAs(Home home, String name) {
        tap(home, R.id.btn_DhikrSave, 1);
        AlertDialog dialog = latestDialog();
        ((EditText) dialog.findViewById(R.id.et_DhikrName)).setText(name);
        click(dialog, AlertDialog.BUTTON_POSITIVE);
    }

    @Test
    public void saveWritesTheEntryAndOpensTheList() throws Exception {
        Home home = start();
        tap(home, R.id.btn_DhikrSave, 1);
        // Saving a zero count warns and opens no dialog.
        assertEquals(app.getString(R.string.save_warning_3), ShadowToast.getTextOfLatestToast());
        assertNull(latestDialog());

        tap(home, R.id.btn_Dhikr, 33);
        saveAs(home, "");
        assertEquals(app.getString(R.string.save_warning_1), ShadowToast.getTextOfLatestToast());
        assertEquals("33", count(home));

        saveAs(home, "Subhanallah");
        // A successful save clears the counter back to 0.
        assertEquals("0", count(home));
        File[] saved = app.getExternalFilesDir(null).listFiles();
        assertEquals(1, saved.length);
        // The cache key is the file name without ".json".
        JSONObject entry = new JSONObject(new Cache(app).getCache(saved[0].getName().replace(".json", "")));
        assertEquals("Subhanallah", entry.getString("dhikr_name"));
        assertEquals(33, entry.getInt("dhikr_count"));

        // The list opens after a delay; idling one second lets it start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(Dhikrs.class.getName(), shadowOf(home).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void continueFromTheListRestoresTheCountAndUpdatesTheEntry() throws Exception {
        new Cache(app).setCache("1700000000", "{\"dhikr_name\":\"Alhamdulillah\",\"dhikr_count\":12}");
        Home home = start();
        tap(home, R.id.btn_DhikrList, 1);
        Intent request = shadowOf(home).getNextStartedActivityForResult().intent;
        // Home is stopped while Dhikrs is in front, as it would be on a device.
        controller.pause().stop();

        Dhikrs dhikrs = DhikrsTest.continueFirstRow(request);
        // Delivers Dhikrs' result to Home as its activity result.
        shadowOf(home).receiveResult(request, shadowOf(dhikrs).getResultCode(), shadowOf(dhikrs).getResultIntent());
        controller.restart().resume();

        assertEquals("12", count(home));
        assertEquals(app.getString(R.string.home_button_update), ((TextView) home.findViewById(R.id.btn_DhikrSave)).getText());
        // The tooltip appears after a delay within 800 ms and is gone three seconds later.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        android.widget.PopupWindow tooltip = shadowOf(app).getLatestPopupWindow();
        assertTrue(tooltip.isShowing());
        assertEquals(String.format(app.getString(R.string.continue_tooltip_message), "Alhamdulillah"),
                ((TextView) tooltip.getContentView()).getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(tooltip.isShowing());

        tap(home, R.id.btn_Dhikr, 3);
        tap(home, R.id.btn_DhikrSave, 1);
        assertEquals(app.getString(R.string.update_message), ShadowToast.getTextOfLatestToast());
        // 12 restored plus 3 taps gives 15, written to the same key; no new file is created.
        assertEquals(15, new JSONObject(new Cache(app).getCache("1700000000")).getInt("dhikr_count"));
        assertEquals(1, app.getExternalFilesDir(null).listFiles().length);
    }

    @Test
    public void vibrationToggleStopsTheVibration() {
        Home home = start();
        tap(home, R.id.fab_vibration, 1);
        tap(home, R.id.btn_Dhikr, 1);
        assertEquals(0, shadowOf(app.getSystemService(Vibrator.class)).getMilliseconds());
    }

    @Test
    public void dayNightToggleSwitchesTheColours() {
        Home home = start();
        tap(home, R.id.fab_mode, 1);
        assertEquals(app.getColor(R.color.ModeBody_Night), bodyColor(home));
        tap(home, R.id.fab_mode, 1);
        assertEquals(app.getColor(R.color.colorPrimary), bodyColor(home));
    }

    @Test
    public void themeCyclesTenThemesByDayAndOnlyToastsAtNight() {
        Home home = start();
        // One tap moves from the default theme to colorTheme_2, eight more reach colorTheme_10,
        // and the next wraps to colorPrimary, for ten themes in all.
        tap(home, R.id.fab_theme, 1);
        assertEquals(app.getColor(R.color.colorTheme_2), bodyColor(home));
        tap(home, R.id.fab_theme, 8);
        assertEquals(app.getColor(R.color.colorTheme_10), bodyColor(home));
        tap(home, R.id.fab_theme, 1);
        assertEquals(app.getColor(R.color.colorPrimary), bodyColor(home));

        tap(home, R.id.fab_mode, 1);
        // At night the theme button only toasts, and int_theme stays at 0 after the wrap above.
        tap(home, R.id.fab_theme, 1);
        assertEquals(app.getString(R.string.home_fab_theme), ShadowToast.getTextOfLatestToast());
        assertEquals(0, home.int_theme);
    }

    @Test
    public void rateOpensTheStorePageOrTheWebPage() {
        Home home = start();
        tap(home, R.id.fab_star, 1);
        click(latestDialog(), AlertDialog.BUTTON_POSITIVE);
        // Activity resolution is not checked yet, so the market: intent is recorded as started.
        assertEquals("market://details?id=com.lanlatro.smart_tasbeeh", shadowOf(home).getNextStartedActivity().getDataString());

        // From here an intent with no resolving activity makes startActivity throw. Only the https
        // page has a handler, so the rating falls back to it.
        shadowOf(app).checkActivities(true);
        android.content.pm.ResolveInfo browser = new android.content.pm.ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        Intent web = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("https://play.google.com/store/apps/details?id=com.lanlatro.smart_tasbeeh"));
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(web, browser);
        tap(home, R.id.fab_star, 1);
        click(latestDialog(), AlertDialog.BUTTON_POSITIVE);
        assertEquals(web.getDataString(), shadowOf(home).getNextStartedActivity().getDataString());
    }

    @Test
    public void stateSurvivesARestart() {
        Home home = start();
        tap(home, R.id.btn_Dhikr, 7);
        tap(home, R.id.fab_theme, 2);
        tap(home, R.id.fab_mode, 1);
        tap(home, R.id.fab_vibration, 1);
        // Destroyed Home; the new instance must rebuild count 7, theme 2, night mode and vibration
        // off from the preferences.
        controller.pause().stop().destroy();

        home = start();
        assertEquals("7", count(home));
        assertEquals(2, home.int_theme);
        assertEquals(1, home.int_mode);
        assertEquals(1, home.int_vibration);
        assertEquals(app.getColor(R.color.ModeBody_Night), bodyColor(home));
    }

    @Test
    public void backgroundWithACountPostsANotificationThatOpensHome() {
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        Home home = start();
        controller.pause().stop();
        // Backgrounding with a count of 0 posts no notification.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0, shadowOf(manager).size());

        controller = Robolectric.buildActivity(Home.class).setup();
        tap(controller.get(), R.id.btn_Dhikr, 4);
        controller.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Notification id 9999999 shows the count, and its content intent opens Home.
        Notification notification = shadowOf(manager).getNotification(9999999);
        assertEquals(String.format(app.getString(R.string.notification_message), "4"),
                notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(Home.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void backAsksBeforeClosing() {
        Home home = start();
        home.onBackPressed();
        click(latestDialog(), AlertDialog.BUTTON_NEGATIVE);
        assertFalse(home.isFinishing());
        home.onBackPressed();
        click(latestDialog(), AlertDialog.BUTTON_POSITIVE);
        assertTrue(home.isFinishing());
    }

    @Test
    public void serverAdSettingsSetTheBanner() throws Exception {
        // Default stub data gives an AdMob adaptive banner, whose container height matches the ad
        // size in pixels. The ad request includes a country parameter, here us.
        startServer();
        Home home = start();
        ViewGroup adContent = home.findViewById(R.id.adContent);
        waitFor(() -> adContent.getChildCount() > 0);
        AdView banner = (AdView) adContent.getChildAt(0);
        assertEquals(banner.getAdSize().getHeightInPixels(home), adContent.getLayoutParams().height);
        assertTrue(server.requests.contains("/smart_tasbeeh/ad.php?country=us"));
        server.stop();

        // Second server whose settings put an AppLovin banner on Home, sized by the fixed
        // banner_height dimension.
        startServer("ad.json", "{\"settings\":{\"numberOfStarts\":3,\"network\":\"applovin\"},"
                + "\"interstitial\":{\"activity\":false,\"mode\":false,\"reset\":false,\"theme\":false,\"vibration\":false},"
                + "\"banner\":{\"home\":true,\"dhikrs\":false}}");
        ViewGroup maxContent = start().findViewById(R.id.adContent);
        waitFor(() -> maxContent.getChildCount() > 0);
        assertTrue(maxContent.getChildAt(0) instanceof MaxAdView);
        assertEquals(app.getResources().getDimensionPixelSize(R.dimen.banner_height), maxContent.getLayoutParams().height);
    }

    @Test
    public void interstitialsOnlyPastNumberOfStartsAndWhenFlagged() throws Exception {
        startServer("ad.json", "{\"settings\":{\"numberOfStarts\":3,\"network\":\"applovin\"},"
                + "\"interstitial\":{\"activity\":true,\"mode\":false,\"reset\":false,\"theme\":false,\"vibration\":true},"
                + "\"banner\":{\"home\":false,\"dhikrs\":false}}");
        // At 3 no interstitial appears; the test then raises the counter to 4 after Home has
        // started, and the next taps use the new value.
        prefs().edit().putInt("show_counter", 3).commit();
        Home home = start();
        // The network switches to AppLovin once the fetched settings are applied.
        waitFor(() -> home.network.equals("applovin"));
        tap(home, R.id.fab_vibration, 1);
        assertNull(home.adControl);

        prefs().edit().putInt("show_counter", 4).commit();
        tap(home, R.id.fab_mode, 1);
        // The mode interstitial flag is false, so even past the start count nothing is created.
        assertNull(home.adControl);
        tap(home, R.id.fab_vibration, 1);
        // The vibration flag is true, so this tap creates the AppLovin interstitial.
        assertEquals("YOUR_MAX_INTERSTITIAL_AD_UNIT_ID", home.adControl.unitId);
    }

    /** The Play review library logs each request under PlayCore (and then finds no Play Store here). */
    private static long reviewRequests() {
        // Counts the log lines of review requests.
        return ShadowLog.getLogsForTag("PlayCore").stream().filter(log -> log.msg.contains("requestInAppReview")).count();
    }

    @Test
    public void reviewIsRequestedOnTheThirdLaunch() {
        // A preset of 1 requests no review; a preset of 2 (the third launch, by the test's name)
        // requests one.
        prefs().edit().putInt("show_counter", 1).commit();
        start();
        assertEquals(0, reviewRequests());
        prefs().edit().putInt("show_counter", 2).commit();
        start();
        assertEquals(1, reviewRequests());
    }

    @Test
    public void updateDialogOnlyForANewerVersion() throws Exception {
        startServer();
        start();
        // The default stub version is not newer, so no dialog follows the request.
        waitFor(() -> server.requests.contains("/smart_tasbeeh/version.php"));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(latestDialog());

        server.stop();
        // A version of 2 is above the installed code, so the update dialog appears and its
        // positive button opens the market: page.
        startServer("version.json", "{\"version\":2}");
        Home home = start();
        waitFor(() -> latestDialog() != null);
        assertEquals(app.getString(R.string.version_message), shadowOf(latestDialog()).getMessage());
        click(latestDialog(), AlertDialog.BUTTON_POSITIVE);
        assertEquals("market://details?id=com.lanlatro.smart_tasbeeh", shadowOf(home).getNextStartedActivity().getDataString());
    }
}
