package com.lanlatro.smart_tasbeeh;

import android.app.Application;

import com.google.android.gms.analytics.Tracker;

public class GoogleAnalytics extends Application {
	private Tracker mTracker;
	  
     //internaleTracker a tekrar tekrar gitmektense, bize bir bellek depolama alanı sağlar. (Saving to memory)
    public synchronized Tracker getDefaultTracker() {
        // The synchronized method and the null check together create one tracker, even with
        // several callers; every later call returns that same instance.
        if (mTracker == null) {
            com.google.android.gms.analytics.GoogleAnalytics analytics = com.google.android.gms.analytics.GoogleAnalytics.getInstance(this);
            mTracker = analytics.newTracker("UA-00000000-0");
        }
        return mTracker;
    }
	public static GoogleAnalytics getInstance(Dhikrs dhikrs) {
		return null;
	}
}
