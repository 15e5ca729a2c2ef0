/* Plain stand-in for the Google Mobile Ads SDK (not served here): no ad network is reached. */
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;

public class InterstitialAd {

    /** No ad is ever loaded, so the callback is not called. */
    public static void load(Context context, String adUnitId, AdRequest adRequest, InterstitialAdLoadCallback callback) {
    }

    public void show(Activity activity) {
    }
}
