/* Plain stand-in for the AppLovin MAX SDK (an ad service, not rebuilt): no ad network is reached. */
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAdListener;

public class MaxInterstitialAd {
    public MaxInterstitialAd(String adUnitId, Activity activity) {
    }

    /** No ad is ever loaded, so the listener is not called. */
    public void loadAd() {
    }

    public void setListener(MaxAdListener listener) {
    }

    public void showAd() {
    }
}
