/*
 * Robolectric tests for the saved-dhikr list. They cover newest-first order, the empty
 * placeholder, the row menu's Continue, Edit and Remove items, the row of an entry being
 * continued, the ads Home hands over, and the other-apps button. Entries are written through Cache
 * under numeric keys before the list opens. Helpers open Dhikrs with the intent Home starts, idle
 * the main looper so RecyclerView lays rows out, and drive a row's popup menu. The helpers are
 * static so HomeTest can reuse continueFirstRow.
 */
package com.lanlatro.smart_tasbeeh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.ads.MaxAdView;
import com.lanlatro.smart_tasbeeh.Classes.Cache;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

public class DhikrsTest extends AppTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Writes entries through the same Cache the app uses, so the activity finds them in its files
     * directory.
     */
    private final Cache cache = new Cache(app);

    /** Opens the list as Home's list button does. */
    static Dhikrs openFromHome() {
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        home.findViewById(R.id.btn_DhikrList).performClick();
        // The intent Home actually started is reused, so Dhikrs gets whatever extras Home adds.
        return Robolectric.buildActivity(Dhikrs.class, shadowOf(home).getNextStartedActivityForResult().intent).setup().get();
    }

    private void saveThree() {
        // Written out of key order so the list's sort decides the positions. The third entry
        // stores its count as the string "33", and its row still shows 33.
        cache.setCache("1700000000", "{\"dhikr_name\":\"Subhanallah\",\"dhikr_count\":33}");
        cache.setCache("1700000200", "{\"dhikr_name\":\"Allahu Akbar\",\"dhikr_count\":34}");
        cache.setCache("1700000100", "{\"dhikr_name\":\"Alhamdulillah\",\"dhikr_count\":\"33\"}");
    }

    static View row(Dhikrs dhikrs, int position) {
        // Idling lets RecyclerView lay out; findViewHolderForAdapterPosition returns null for rows
        // not laid out, so far rows must be scrolled to first.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = dhikrs.findViewById(R.id.rv_Dhikrs);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static void menu(Dhikrs dhikrs, int position, int item) {
        // Cleared so that getLatestPopupMenu below returns only the menu opened by this click.
        ShadowPopupMenu.setLatestPopupMenu(null);
        // This button opens the row's popup menu; the menu item is then fired through its
        // listener.
        row(dhikrs, position).findViewById(R.id.btn_DhikrRemove).performClick();
        PopupMenu popupMenu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popupMenu).getOnMenuItemClickListener().onMenuItemClick(popupMenu.getMenu().findItem(item));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the list for Home's request and picks Continue on the first row. */
    static Dhikrs continueFirstRow(Intent request) {
        Dhikrs dhikrs = Robolectric.buildActivity(Dhikrs.class, request).setup().get();
        // Position 0 holds the newest key.
        menu(dhikrs, 0, R.id.dhkirContinue);
        return dhikrs;
    }

    @Test
    public void listsSavedEntriesNewestFirst() {
        // With no saved entries, the placeholder text is visible.
        assertEquals(View.VISIBLE, openFromHome().findViewById(R.id.tv_DhikrNull).getVisibility());

        saveThree();
        Dhikrs dhikrs = openFromHome();
        assertEquals(app.getString(R.string.dhikrs_title), dhikrs.getSupportActionBar().getTitle());
        assertEquals(View.GONE, dhikrs.findViewById(R.id.tv_DhikrNull).getVisibility());
        assertEquals("Allahu Akbar", text(row(dhikrs, 0), R.id.tv_DhikrName));
        assertEquals("33", text(row(dhikrs, 1), R.id.tv_DhikrCount));
        assertEquals("Subhanallah", text(row(dhikrs, 2), R.id.tv_DhikrName));
        // The date comes from the key: 1700000000 seconds times 1000 gives the milliseconds,
        // formatted in the default time zone.
        assertEquals(new SimpleDateFormat("dd.MM.yyyy HH:mm").format(new Date(1700000000000L)), text(row(dhikrs, 2), R.id.tv_DhikrDate));
        // The home item goes through onSupportNavigateUp, which finishes.
        shadowOf(dhikrs).clickMenuItem(android.R.id.home);
        assertTrue(dhikrs.isFinishing());
    }

    @Test
    public void showingTheRowsLeavesNoFileOpen() {
        saveThree();
        Dhikrs dhikrs = openFromHome();
        RecyclerView list = dhikrs.findViewById(R.id.rv_Dhikrs);
        // Counts the process's open file descriptors through /proc. Thirty passes read three
        // entries each, so leaving even one file open per pass would add at least 30.
        int open = new File("/proc/self/fd").list().length;
        for (int i = 0; i < 30; i++) {
            list.getAdapter().notifyDataSetChanged();
            row(dhikrs, 0);
        }
        // Each pass reads the three entries from the cache again.
        assertTrue(new File("/proc/self/fd").list().length - open < 30);
    }

    @Test
    public void continueReturnsTheKeyToHome() {
        saveThree();
        // A plain intent without Home's extras, so no ad is shown.
        Dhikrs dhikrs = continueFirstRow(new Intent(app, Dhikrs.class));
        // Result code 1 carries the first row's key, i.e. the newest entry.
        assertEquals(1, shadowOf(dhikrs).getResultCode());
        assertEquals("1700000200", shadowOf(dhikrs).getResultIntent().getStringExtra("dhikr"));
        assertTrue(dhikrs.isFinishing());
    }

    @Test
    public void editRenamesAndWarnsOnAnEmptyName() throws Exception {
        saveThree();
        Dhikrs dhikrs = openFromHome();
        // Position 1 is key 1700000100, Alhamdulillah.
        menu(dhikrs, 1, R.id.dhkirEdit);
        AlertDialog dialog = latestDialog();
        EditText name = dialog.findViewById(R.id.et_DhikrName);
        assertEquals("Alhamdulillah", name.getText().toString());
        name.setText("");
        // An empty name only shows a toast; the stored entry is unchanged.
        click(dialog, AlertDialog.BUTTON_POSITIVE);
        assertEquals(app.getString(R.string.save_warning_1), ShadowToast.getTextOfLatestToast());
        assertEquals("Alhamdulillah", new JSONObject(cache.getCache("1700000100")).getString("dhikr_name"));

        menu(dhikrs, 1, R.id.dhkirEdit);
        dialog = latestDialog();
        ((EditText) dialog.findViewById(R.id.et_DhikrName)).setText("Alhamdulillah 2");
        click(dialog, AlertDialog.BUTTON_POSITIVE);
        JSONObject entry = new JSONObject(cache.getCache("1700000100"));
        assertEquals("Alhamdulillah 2", entry.getString("dhikr_name"));
        // getInt accepts both a number and a numeric string, so this holds however the count was
        // stored.
        assertEquals(33, entry.getInt("dhikr_count"));
        assertEquals("Alhamdulillah 2", text(row(dhikrs, 1), R.id.tv_DhikrName));
    }

    @Test
    public void removeAsksDeletesAndKeepsTheOtherRows() throws Exception {
        saveThree();
        // Twenty-seven more entries with keys below the other three sort after them: "Dhikr i"
        // lands at position i + 2. That makes enough rows for holders to be recycled while
        // scrolling.
        for (int i = 1; i <= 27; i++) cache.setCache(String.valueOf(1600000000 - i), "{\"dhikr_name\":\"Dhikr " + i + "\",\"dhikr_count\":1}");
        Dhikrs dhikrs = openFromHome();
        menu(dhikrs, 0, R.id.dhkirRemove);
        // The negative button keeps the file.
        click(latestDialog(), AlertDialog.BUTTON_NEGATIVE);
        assertTrue(cache.getCache("1700000200") != null);

        menu(dhikrs, 0, R.id.dhkirRemove);
        click(latestDialog(), AlertDialog.BUTTON_POSITIVE);
        assertNull(cache.getCache("1700000200"));
        // The removed row stays at position 0 and shows a removal message; no rows shift, so
        // Alhamdulillah remains at 1.
        assertEquals(View.VISIBLE, row(dhikrs, 0).findViewById(R.id.tv_DhikrRemoveMessage).getVisibility());
        assertEquals("Alhamdulillah", text(row(dhikrs, 1), R.id.tv_DhikrName));

        // Position 2 still maps to key 1700000000 after the removal above.
        menu(dhikrs, 2, R.id.dhkirEdit);
        AlertDialog dialog = latestDialog();
        ((EditText) dialog.findViewById(R.id.et_DhikrName)).setText("Subhanallah 2");
        click(dialog, AlertDialog.BUTTON_POSITIVE);
        assertEquals("Subhanallah 2", new JSONObject(cache.getCache("1700000000")).getString("dhikr_name"));

        // Rows are recycled: the holder that showed the removed row shows a later entry's name again.
        RecyclerView list = dhikrs.findViewById(R.id.rv_Dhikrs);
        for (int position = 3; position < 30; position++) {
            list.scrollToPosition(position);
            TextView name = row(dhikrs, position).findViewById(R.id.tv_DhikrName);
            assertTrue("row " + position + " shows its entry", name.isShown());
            // E.g. position 3 shows "Dhikr 1", the entry with key 1599999999.
            assertEquals("Dhikr " + (position - 2), name.getText().toString());
        }
    }

    @Test
    public void continuedEntryShowsPlayAndNoMenu() {
        saveThree();
        // Marks 1700000100 as the entry being continued. commit() writes synchronously, before the
        // activity reads the preferences.
        app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE).edit()
                .putBoolean("continueMode", true).putString("continueFileName", "1700000100").commit();
        Dhikrs dhikrs = openFromHome();
        View play = row(dhikrs, 1).findViewById(R.id.btn_DhikrRemove);
        assertFalse(play.hasOnClickListeners());
        // The continued entry's button shows the play icon and has no menu listener, while other
        // rows keep theirs.
        assertEquals(R.drawable.ic_list_play, shadowOf(play.getBackground()).getCreatedFromResId());
        assertTrue(row(dhikrs, 0).findViewById(R.id.btn_DhikrRemove).hasOnClickListeners());
    }

    @Test
    public void adsFollowWhatHomeHandsOver() throws Exception {
        // The server's ad settings pick AppLovin, with the activity interstitial and the list
        // banner turned on.
        startServer("ad.json", "{\"settings\":{\"numberOfStarts\":3,\"network\":\"applovin\"},"
                + "\"interstitial\":{\"activity\":true,\"mode\":false,\"reset\":false,\"theme\":false,\"vibration\":false},"
                + "\"banner\":{\"home\":false,\"dhikrs\":true}}");
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        // Waits until Home has applied the fetched settings, so its list intent carries the flags.
        waitFor(() -> home.banner_dhikrs);
        home.findViewById(R.id.btn_DhikrList).performClick();
        Dhikrs dhikrs = Robolectric.buildActivity(Dhikrs.class, shadowOf(home).getNextStartedActivityForResult().intent).setup().get();
        ViewGroup adContent = dhikrs.findViewById(R.id.adContent);
        assertTrue(adContent.getChildAt(0) instanceof MaxAdView);
        assertEquals("YOUR_MAX_INTERSTITIAL_AD_UNIT_ID", dhikrs.adControl.unitId);
    }

    @Test
    public void otherAppsButtonOpensOtherApps() {
        Dhikrs dhikrs = openFromHome();
        dhikrs.findViewById(R.id.otherAppsButton).performClick();
        // The button starts OtherApps as a plain activity.
        assertEquals(OtherApps.class.getName(), shadowOf(dhikrs).getNextStartedActivity().getComponent().getClassName());
    }
}
