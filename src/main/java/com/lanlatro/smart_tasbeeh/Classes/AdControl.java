/*
 * Loads one interstitial ad on demand and shows it as soon as it loads, through either the Google
 * Mobile Ads SDK or the AppLovin MAX SDK, using the activity and ad unit id given at construction.
 * Nothing is preloaded or kept between calls: each call starts a fresh load, and a failed load
 * ends silently.
 */
package com.lanlatro.smart_tasbeeh.Classes;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class AdControl {
    public String unitId;
    public Activity activity;

    /*------ construction ------*/
    public AdControl(Activity activity, String unitId) {
        this.activity = activity;
        this.unitId = unitId;
    }

    /*------ admob interstitial ad -------*/
    public void ShowAdmobInterstitial() {
        // A default request with no extra settings is built on every call, so two calls start two
        // separate loads.
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(activity, unitId, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                super.onAdLoaded(interstitialAd);
                // The loaded ad is not stored anywhere; it is shown at once on the stored activity
                // and then dropped.
                interstitialAd.show(activity);
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);

            }
        });
    }

    /*------ applovin interstitial ad -------*/
    public void ShowApplovinInterstitial() {
        // Mutes ads through the shared AppLovin SDK settings before the load starts, so the
        // setting covers every ad from that SDK instance, not only this one.
        AppLovinSdk.getInstance(activity).getSettings().setMuted(true);

        // A new ad object is made on every call; it is final so the anonymous listener below can
        // call showAd on it.
        final MaxInterstitialAd maxInterstitialAd = new MaxInterstitialAd(unitId, activity);
        maxInterstitialAd.loadAd();

        maxInterstitialAd.setListener(new MaxAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {
                // The ad is shown the moment it loads; the other callbacks are empty, so load and
                // display errors are ignored.
                maxInterstitialAd.showAd();
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {

            }

            @Override
            public void onAdDisplayed(MaxAd ad) {

            }

            @Override
            public void onAdHidden(MaxAd ad) {

            }

            @Override
            public void onAdClicked(MaxAd ad) {

            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {

            }
        });
    }
}
