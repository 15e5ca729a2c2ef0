/*
 * Drives the other-apps screen under Robolectric. It is reached from the home screen through the
 * dhikr list, as a user would reach it. It is then checked twice: once with a running server and
 * its three-app list, once without startServer, where the list must stay empty and the close
 * button must still end the screen.
 */
package com.lanlatro.smart_tasbeeh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class OtherAppsTest extends AppTest {

    /** Home, its list button, then the list's other-apps button, as a user goes. */
    private OtherApps open() {
        Dhikrs dhikrs = DhikrsTest.openFromHome();
        dhikrs.findViewById(R.id.otherAppsButton).performClick();
        // The click only records the start request in the shadow, so the activity is built from
        // that recorded intent and starts just as the list screen asked.
        Intent intent = shadowOf(dhikrs).getNextStartedActivity();
        return Robolectric.buildActivity(OtherApps.class, intent).setup().get();
    }

    @Test
    public void listsTheAppsOfTheServerAndOpensTheirStorePage() throws Exception {
        startServer();
        OtherApps otherApps = open();
        RecyclerView list = otherApps.findViewById(R.id.appList);
        // The list fills asynchronously from the server, so the test polls until three rows exist.
        // Idling the main looper afterwards lets the RecyclerView lay out its rows, so position 1
        // has a view holder rather than null.
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        shadowOf(Looper.getMainLooper()).idle();
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Qibla Finder", ((TextView) row.findViewById(R.id.title)).getText().toString());
        assertEquals("Install", ((TextView) row.findViewById(R.id.button)).getText().toString());
        row.findViewById(R.id.button).performClick();
        // Install opens the market: page for the app's package, which is read from the data of the
        // next started activity.
        assertEquals("market://details?id=com.lanlatro.qibla", shadowOf(otherApps).getNextStartedActivity().getDataString());
        // Icons are fetched separately from the list; the second row's icon is expected as
        // icon_2.png.
        waitFor(() -> server.requests.contains("/smart_tasbeeh/icon_2.png"));
    }

    @Test
    public void unreachableServerLeavesTheListEmpty() throws Exception {
        OtherApps otherApps = open();
        // No server was started, so the fetch fails; the sleep gives that background failure time
        // to come back before the looper runs its callbacks.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, ((RecyclerView) otherApps.findViewById(R.id.appList)).getAdapter().getItemCount());
        otherApps.findViewById(R.id.closeButton).performClick();
        assertTrue(otherApps.isFinishing());
    }
}
