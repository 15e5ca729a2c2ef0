/*
 * Fetches the server's version document off the main thread, reads its "version" number and
 * compares it on the main thread with the installed version code. If the server's number is
 * higher, it offers an update dialog. setVersionCheckListener stores the listener and calls
 * execute(), so onStart fires in onPreExecute before any network work. The listener must therefore
 * be set through that method; the constructor alone only keeps the activity, which supplies
 * resources, package info and the dialog's window. A failed fetch or parse becomes 0, and the
 * comparison treats 0 as not newer.
 */
package com.lanlatro.smart_tasbeeh.Async;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;

import androidx.core.content.pm.PackageInfoCompat;

import com.lanlatro.smart_tasbeeh.Classes.SystemUI;
import com.lanlatro.smart_tasbeeh.R;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

import org.json.JSONObject;

/**
 * Asks the app's server for the latest version code in the background. When it is newer than the
 * installed one, a dialog offers the store page; an unreachable server shows nothing.
 */
public class VersionCheckAsync extends AsyncTask<Void, Void, Long> {

    /**
     * Callback for the moment the check begins; it runs on the main thread before the request goes
     * out.
     */
    public interface VersionCheckListener {
        void onStart();
    }

    private Activity activity;
    private VersionCheckListener versionCheckListener;

    public VersionCheckAsync(Activity activity) {
        this.activity = activity;
    }

    /**
     * Starts the check; the listener's onStart runs as it starts.
     */
    public void setVersionCheckListener(VersionCheckListener versionCheckListener) {
        this.versionCheckListener = versionCheckListener;
        // Executing here ties each instance to one run: AsyncTask refuses a second execute, so a
        // new VersionCheckAsync is needed for every check.
        execute();
    }

    @Override
    protected void onPreExecute() {
        // Runs on the main thread before doInBackground; the listener must already be set, which
        // setVersionCheckListener guarantees by assigning it before execute().
        versionCheckListener.onStart();
    }

    @Override
    protected Long doInBackground(Void... voids) {
        // The "\A" delimiter makes the Scanner return the whole body as one token, e.g.
        // {"version":2} yields 2. Try-with-resources closes the stream on every path.
        try (InputStream stream = new URL(activity.getResources().getString(R.string.server_url) + "version.php").openStream()) {
            return new JSONObject(new Scanner(stream).useDelimiter("\\A").next()).getLong("version");
        } catch (Exception e) {
            // Covers every failure (no network, bad JSON, missing "version" key). The 0 is not
            // greater than any installed code of zero or more, so no dialog follows.
            return 0L;
        }
    }

    @Override
    protected void onPostExecute(Long latestVersion) {
        long installedVersion;
        try {
            installedVersion = PackageInfoCompat.getLongVersionCode(activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0));
        } catch (PackageManager.NameNotFoundException e) {
            return;
        }
        // Equal or older versions end here, and so does a closing activity, since a dialog can't
        // be attached to a finishing activity's window.
        if (latestVersion <= installedVersion || activity.isFinishing()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(activity.getResources().getString(R.string.version_message)).setTitle(activity.getResources().getString(R.string.version_title));
        builder.setPositiveButton(activity.getResources().getString(R.string.version_button_yes), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // As with the rating dialog: the web store page when no store app takes market:.
                try {
                    // If no installed app handles the market: scheme, startActivity throws and the
                    // catch opens the same details page over https.
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
                } catch (Exception e) {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
                }
            }
        });
        // A null listener makes the negative button only dismiss the dialog.
        builder.setNegativeButton(activity.getResources().getString(R.string.version_button_no), null);
        new SystemUI(activity).showDialog(builder.create());
    }
}
