/*
 * Lists the dhikr entries saved in the app's external files directory, newest first, and shows the
 * ads that Home's extras ask for. onCreate turns each ".json" file name into a key, sorts the keys
 * by numeric value, and hands them to Dhikrs_Adapter together with this activity, so row actions
 * can act on the screen. An empty list swaps the list for the placeholder text. The
 * "banner_dhikrs" extra adds a banner to adContent through setBanner. The "activity" extra creates
 * adControl and shows an interstitial on the network named by the "network" extra.
 */
package com.lanlatro.smart_tasbeeh;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.applovin.mediation.ads.MaxAdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.lanlatro.smart_tasbeeh.Adapters.Dhikrs_Adapter;
import com.lanlatro.smart_tasbeeh.Classes.AdControl;
import com.lanlatro.smart_tasbeeh.Classes.SystemUI;
import com.lanlatro.smart_tasbeeh.Tool.VersionTool;
import com.lanlatro.smart_tasbeeh.databinding.ADhikrsBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Saved dhikrs, newest first. Home opens it for a result: Continue in a row's menu finishes it with
 * result 1 and the entry's key. The ad flags and network come from Home's extras.
 */
public class Dhikrs extends AppCompatActivity {

    private ADhikrsBinding binding;
    /**
     * Public so tests can read the chosen unit; it stays null unless the "activity" extra is true.
     */
    public AdControl adControl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ADhikrsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        SystemUI systemUI = new SystemUI(this);
        systemUI.enableEdgeToEdge();
        systemUI.applySafeInsets(binding.getRoot());

        // Cache keeps each entry as "<save time in seconds>.json" in the external files directory.
        ArrayList<String> keys = new ArrayList<>();
        File[] files = getExternalFilesDir(null).listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.getName().endsWith(".json")) {
                    // Strips the extension, e.g. "1700000200.json" becomes the key "1700000200".
                    keys.add(file.getName().substring(0, file.getName().length() - ".json".length()));
                }
            }
        }
        // Descending by numeric value, e.g. keys 1700000000, 1700000200 and 1700000100 come out as
        // 1700000200, 1700000100, 1700000000. Every key must parse as a long, or Long.parseLong
        // throws.
        Collections.sort(keys, (a, b) -> Long.compare(Long.parseLong(b), Long.parseLong(a)));

        // Only the visibility changes; the adapter below is still attached, with an empty array.
        if (keys.isEmpty()) {
            binding.rvDhikrs.setVisibility(View.GONE);
            binding.tvDhikrNull.setVisibility(View.VISIBLE);
        }
        binding.rvDhikrs.setLayoutManager(new LinearLayoutManager(this));
        binding.rvDhikrs.setAdapter(new Dhikrs_Adapter(keys.toArray(new String[0]), getApplicationContext(), this));

        binding.otherAppsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Dhikrs.this, OtherApps.class));
            }
        });

        // Both ad branches switch on this string, so Home must send "network" whenever either flag
        // is true.
        String network = getIntent().getStringExtra("network");
        if (getIntent().getBooleanExtra("banner_dhikrs", false)) {
            setBanner(network);
        }
        if (getIntent().getBooleanExtra("activity", false)) {
            // Every value other than "applovin" takes the default branch and uses AdMob.
            switch (network) {
                default: {
                    adControl = new AdControl(this, "ca-app-pub-0000000000000000/0000000002");
                    adControl.ShowAdmobInterstitial();
                    break;
                }
                case "applovin": {
                    adControl = new AdControl(this, "YOUR_MAX_INTERSTITIAL_AD_UNIT_ID");
                    adControl.ShowApplovinInterstitial();
                    break;
                }
            }
        }
    }

    /**
     * The banner sizes as on Home: AdMob's adaptive height, or AppLovin's fixed banner_height.
     */
    private void setBanner(String network) {
        // The container's height is set to match the banner before the banner view is added, so
        // the layout reserves the ad's space at once.
        RelativeLayout rl = binding.adContent;
        ViewGroup.LayoutParams RelativeLayoutParams = rl.getLayoutParams();
        switch (network) {
            default: {
                AdView adView = new AdView(this);
                adView.setAdUnitId("ca-app-pub-0000000000000000/0000000001");
                // Inline adaptive size across the full screen width in dp, capped at 60 dp tall.
                adView.setAdSize(AdSize.getInlineAdaptiveBannerAdSize(VersionTool.getScreenWidth(this), 60));
                adView.loadAd(new AdRequest.Builder().build());
                // The pixel height comes from the requested size, so it is known before the ad
                // finishes loading.
                RelativeLayoutParams.height = adView.getAdSize().getHeightInPixels(this);
                rl.addView(adView);
                break;
            }
            case "applovin": {
                int height = getResources().getDimensionPixelSize(R.dimen.banner_height);
                MaxAdView adView = new MaxAdView("YOUR_MAX_BANNER_AD_UNIT_ID", getApplicationContext());
                // AppLovin's banner gets the fixed dimension directly, and the same value sizes
                // the container below.
                adView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
                adView.loadAd();
                RelativeLayoutParams.height = height;
                rl.addView(adView);
                break;
            }
        }
        // Reassigning the params makes the container lay out again with the new height.
        rl.setLayoutParams(RelativeLayoutParams);
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // Runs again each time the window regains focus, e.g. after a dialog closes or the
            // user returns, so the system bars stay hidden.
            new SystemUI(this).hideSystemUI();
        }
    }
}
