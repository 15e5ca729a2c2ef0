/*
 * Stores strings as files named after a key plus ".json" in the app's external files directory,
 * and treats a file as fresh while its last-modified time is within a given number of minutes.
 * getCacheControl, getCache, setCache and remCache all turn a key into the same path, so the file
 * written by setCache is the one later checked, read or removed. Every method overwrites the
 * shared CacheFile field, so it only reflects the most recent call.
 */
package com.lanlatro.smart_tasbeeh.Classes;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.util.Log;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Date;

public class Cache {
    private String TAG = "SmartTasbeeh_Cache";
    private File CacheFile;

    private BufferedWriter bufferedWriter;
    private Context context;

    public Cache(Context context) {
        this.context = context;
    }

    /**
     * Fresh means the file exists and its age, in whole minutes rounded down, is at most minutes;
     * a missing file always counts as stale.
     */
    public boolean getCacheControl(String CacheKey, int minutes) {
        CacheFile = new File(context.getExternalFilesDir(null), CacheKey + ".json");

        Log.i(TAG, "Cache kontrol ediliyor");
        if (CacheFile.exists()) {
            Log.i(TAG, "Cache var");

            Date lastModDate = new Date(CacheFile.lastModified());
            Date date = new Date();

            long diff = date.getTime() - lastModDate.getTime();
            // Integer division truncates: a file written 150 seconds ago gives diff 150000 ms and
            // diffMinutes 2, so with minutes 2 it is still fresh (2 > 2 is false) and turns stale
            // only from the 180-second mark.
            long diffMinutes = diff / (60 * 1000);

            if (diffMinutes > minutes) {
                Log.i(TAG, "Cache zamanı geçmiş");
                return false;
            } else {
                Log.i(TAG, "Cache zamanı geçmemiş");
            }

            return true;
        } else {
            Log.i(TAG, "Cache yok");
            return false;
        }

    }

    public String getCache(String CacheKey) {
        CacheFile = new File(context.getExternalFilesDir(null), CacheKey + ".json");

        // Stays null when the file is missing or a read fails, so callers get null instead of an
        // exception.
        String result = null;
        Log.i(TAG, "Cache alınıyor");
        try (FileInputStream stream = new FileInputStream(CacheFile);
             BufferedReader reader = new BufferedReader(new InputStreamReader(stream))) {
            StringBuilder sb = new StringBuilder();

            String line = null;
            // readLine strips line terminators and they are not added back, so a multi-line file
            // comes back as one joined line.
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
            result = sb.toString();
            Log.i(TAG, "Cache okundu");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            Log.i(TAG, "Cache okunamadı : " + e.getMessage());
        } catch (IOException e) {
            e.printStackTrace();
            Log.i(TAG, "Cache okunamadı : " + e.getMessage());
        }

        return result;
    }

    public File setCache(String CacheKey, String result) {
        Log.i(TAG, "Cache yazılıyor");
        try {
            CacheFile = new File(context.getExternalFilesDir(null), CacheKey + ".json");

            if (CacheFile.exists()) {
                // Deleting first means the append-mode writer below starts on an empty file, so
                // the file ends up holding only result and never old content with new text added.
                CacheFile.delete();
            }

            CacheFile.createNewFile();
            bufferedWriter = new BufferedWriter(new FileWriter(CacheFile, true));
            try {
                bufferedWriter.write(result);
            } finally {
                bufferedWriter.close();
            }

            // Passes the finished file's path to the media scanner with no MIME type and no
            // completion callback.
            MediaScannerConnection.scanFile(context, new String[]{CacheFile.toString()}, null, null);
            Log.i(TAG, "Cache yazıldı");
        } catch (IOException e) {
            Log.i(TAG, "Cache yazılamadı : " + e.getMessage());
        }
        // The File is returned whether or not the write succeeded; an IOException is only logged.
        return CacheFile;

    }

    public void remCache(String CacheKey) {
        CacheFile = new File(context.getExternalFilesDir(null), CacheKey + ".json");
        if (CacheFile.exists()) {
            CacheFile.delete();
        }
    }

}
