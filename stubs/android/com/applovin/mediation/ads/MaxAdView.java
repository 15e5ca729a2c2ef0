/* Plain stand-in for the AppLovin MAX SDK (an ad service, not rebuilt): no ad network is reached. */
package com.applovin.mediation.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class MaxAdView extends View {

    public MaxAdView(String adUnitId, Context context) {
        super(context);
        setBackgroundColor(Color.LTGRAY);
    }

    public void loadAd() {
    }
}
