package com.lanlatro.smart_tasbeeh;

import android.os.Bundle;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.lanlatro.smart_tasbeeh.Classes.SystemUI;
import com.lanlatro.smart_tasbeeh.databinding.ActivityAdBinding;

/**
 * Shows the ad page of the app's server, opened from a push message that carries an ad.
 */
public class Ad extends AppCompatActivity {

    private ActivityAdBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAdBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        SystemUI systemUI = new SystemUI(this);
        systemUI.enableEdgeToEdge();
        systemUI.applySafeInsets(binding.getRoot());

        // Links open inside the page's own WebView.
        binding.wvAd.setWebViewClient(new WebViewClient());
        binding.wvAd.loadUrl(getResources().getString(R.string.server_url) + "ad.html");
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
