/*
 * Runs the counter screen: each tap on the main button adds one to a displayed count, capped at
 * 99999, which can be reset, saved under a typed name into the Cache store, or written back to an
 * entry picked on the Dhikrs screen (continue mode). The count, vibration flag, day/night mode and
 * theme index are loaded from SharedPreferences in onCreate, repainted in onResume and written
 * back by setSP on pause and stop. A JSON reply fetched at start chooses the ad network, whether a
 * home banner is added, and which button actions may show an interstitial through setAdmob, gated
 * by a launch counter. When the whole app leaves the foreground with a nonzero count, a silent
 * notification shows that count.
 */
package com.lanlatro.smart_tasbeeh;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdk;
import com.github.florent37.viewanimator.ViewAnimator;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
import com.onesignal.Continue;
import com.onesignal.OneSignal;
import com.lanlatro.smart_tasbeeh.Async.VersionCheckAsync;
import com.lanlatro.smart_tasbeeh.Classes.AdControl;
import com.lanlatro.smart_tasbeeh.Classes.Cache;
import com.lanlatro.smart_tasbeeh.Classes.SystemUI;
import com.lanlatro.smart_tasbeeh.Tool.VersionTool;
import com.lanlatro.smart_tasbeeh.databinding.AHomeBinding;

import it.sephiroth.android.library.tooltip.Tooltip;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The class is declared a LifecycleObserver, but the process lifecycle is watched through the
 * separate backgroundObserver field.
 */
public class Home extends Activity implements LifecycleObserver {

    private AHomeBinding binding;
    public AdControl adControl;
    public SharedPreferences SP;
    /**
     * One editor is shared by onCreate and setSP, so the launch-counter increment made in onCreate
     * is only stored when setSP commits.
     */
    public SharedPreferences.Editor SPE;
    public Cache cache;
    private DefaultLifecycleObserver backgroundObserver;
    private RequestQueue requestQueue;

    /**
     * Two-slot tables are indexed by int_vibration or int_mode (0 or 1); the ten-slot theme tables
     * are indexed by int_theme (0 to 9).
     */
    public int int_vibration_icon[] = new int[2];
    public int int_mode_icon[] = new int[2];
    public int int_body_color[] = new int[2];
    public int int_button_color[] = new int[2];
    public int int_theme_background[] = new int[10];
    public int int_theme_background_color[] = new int[10];
    public int int_screen[] = new int[2];


    /**
     * int_vibration 0 means vibrate on each tap (icon slot 0 is vibration_on); int_mode 0 is day
     * and 1 is night; int_dhikr mirrors the displayed count; int_star is only loaded and saved.
     */
    public int int_star, int_vibration, int_mode, int_theme, int_dhikr;
    public long welcome_ad_time;
    /**
     * Interstitial permissions per action, filled from the server reply; while false, including
     * before the reply arrives or after a failed request, setAdmob shows nothing for that action.
     */
    public boolean vibration = false;
    public boolean mode = false;
    public boolean theme = false;
    public boolean activity = false;
    public boolean banner_home = false;
    public boolean banner_dhikrs = false;
    public boolean reset_button = false;
    /**
     * Launch threshold from the reply: setAdmob needs the stored launch counter to be strictly
     * greater, e.g. with 3, the fourth counted launch is the first that can show an interstitial.
     */
    public int show_count = 0;
    /**
     * "applovin" selects AppLovin for banners and interstitials; any other value, including this
     * empty default, takes the Google Mobile Ads branch.
     */
    public String network = "";
    /**
     * In continue mode, continueFileName is the Cache key of the picked entry and continueData its
     * parsed JSON; Save then overwrites that entry's dhikr_count instead of asking for a new name.
     */
    private boolean continueMode;
    private String continueFileName;
    private JSONObject continueData;
    /**
     * Passed with every launch of Dhikrs and checked in onActivityResult to recognise its reply.
     */
    private int continueRequestCode = 3535;
    /**
     * Multiplies fixed layout sizes and margins in onCreate, e.g. a 200 px wide view becomes
     * (int)(200 * 1.15) = 230 px; SCALE_TEXT turns the 60 sp count text into 66 sp.
     */
    public float SCALE = 1.15f;
    public float SCALE_TEXT = 1.1f;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AHomeBinding.inflate(getLayoutInflater());

        // Asks for notification permission through OneSignal; Continue.none() means no callback
        // receives the result.
        OneSignal.getNotifications().requestPermission(false, Continue.none());

        // The process-wide lifecycle stops when the whole app leaves the foreground, not just this
        // activity. The observer removes itself, so each onCreate posts at most one background
        // notification. An activity recreated for a configuration change removes it in onDestroy.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(backgroundObserver = new DefaultLifecycleObserver() {
            @Override
            public void onStop(@NonNull LifecycleOwner owner) {
                DefaultLifecycleObserver.super.onStop(owner);
                owner.getLifecycle().removeObserver(this);
                setNotification();

            }
        });

        // Google Mobile Ads is initialised only when the consent state allows ad requests, while
        // AppLovin below is initialised in every case.
        ConsentInformation consentInformation = UserMessagingPlatform.getConsentInformation(this);
        if (consentInformation.canRequestAds()) MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {
                // Ads are muted once initialisation completes.
                MobileAds.setAppMuted(true);
            }
        });

        AppLovinSdk.initializeSdk(this);

        setContentView(binding.getRoot());

        // Saved entries live in this Cache, built on the application context so it does not hold
        // the activity.
        cache = new Cache(getApplicationContext());

        SP = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
        SPE = SP.edit();
        // The put is not committed yet, so SP reads below still return the value stored by the
        // previous launch until setSP commits.
        SPE.putInt("show_counter", SP.getInt("show_counter", 0) + 1);


        // Country code is lowercased for the query, e.g. a locale country "US" gives
        // "ad.php?country=us".
        String country_code = getResources().getConfiguration().locale.getCountry().toLowerCase(Locale.ROOT);
        String url = getResources().getString(R.string.server_url) + "ad.php?country=" + country_code;

        // The reply must hold settings, interstitial and banner objects; values are assigned in
        // order, so a missing key keeps what was read before it, skips the rest, and adds no
        // banner.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    JSONObject settings = response.getJSONObject("settings");
                    JSONObject interstitial = response.getJSONObject("interstitial");
                    JSONObject banner = response.getJSONObject("banner");

                    show_count = settings.getInt("numberOfStarts");
                    network = settings.getString("network");

                    activity = interstitial.getBoolean("activity");
                    mode = interstitial.getBoolean("mode");
                    reset_button = interstitial.getBoolean("reset");
                    theme = interstitial.getBoolean("theme");
                    vibration = interstitial.getBoolean("vibration");

                    banner_home = banner.getBoolean("home");
                    banner_dhikrs = banner.getBoolean("dhikrs");

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The banner is added only when the reply enables it for this screen.
                            if (banner_home) {

                                RelativeLayout rl = binding.adContent;
                                ViewGroup.LayoutParams RelativeLayoutParams = rl.getLayoutParams();
                                // default comes first in the source but still only matches values
                                // other than "applovin".
                                switch (network) {
                                    default: {
                                        AdRequest adObject = new AdRequest.Builder().build();
                                        AdView adView = new AdView(Home.this);
                                        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000001");
                                        // Adaptive banner across the full screen width with a
                                        // maximum height of 60.
                                        adView.setAdSize(AdSize.getInlineAdaptiveBannerAdSize(VersionTool.getScreenWidth(Home.this), 60));
                                        adView.loadAd(adObject);
                                        // The container height is set to the banner's pixel height
                                        // so the layout reserves its space before the ad loads.
                                        if (adView.getAdSize() != null) {
                                            RelativeLayoutParams.height = adView.getAdSize().getHeightInPixels(Home.this);
                                        }
                                        rl.setLayoutParams(RelativeLayoutParams);
                                        rl.addView(adView);
                                        break;
                                    }
                                    case "applovin": {

                                        // The AppLovin banner uses a fixed dimension resource for
                                        // both its own height and its container's height.
                                        int height = getResources().getDimensionPixelSize(R.dimen.banner_height);

                                        MaxAdView adView = new MaxAdView("YOUR_MAX_BANNER_AD_UNIT_ID", getApplicationContext());
                                        adView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
                                        adView.loadAd();
                                        RelativeLayoutParams.height = height;
                                        rl.setLayoutParams(RelativeLayoutParams);
                                        rl.addView(adView);
                                        break;
                                    }
                                }

                            }
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });

        // The queue is kept in a field so onDestroy can stop it.
        requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(jsonObjectRequest);

        // This read sees the counter before this launch's uncommitted increment; starting from 0
        // and with setSP committing once per launch, it equals 2 on the third launch.
        if (SP.getInt("show_counter", 0) == 2) {
            showRating();
        }

        int_vibration_icon[0] = R.drawable.vibration_on;
        int_vibration_icon[1] = R.drawable.vibration_off;
        int_mode_icon[0] = R.drawable.mode_day;
        int_mode_icon[1] = R.drawable.mode_night;
        int_body_color[0] = R.color.ModeBody_Day;
        int_body_color[1] = R.color.ModeBody_Night;
        int_button_color[0] = R.color.ModeButton_Day;
        int_button_color[1] = R.color.ModeButton_Night;
        int_screen[0] = R.color.ModeScreen_Day;
        int_screen[1] = R.color.ModeScreen_Night;

        int_theme_background[0] = R.drawable.zm_back_panel_1;
        int_theme_background[1] = R.drawable.zm_back_panel_2;
        int_theme_background[2] = R.drawable.zm_back_panel_3;
        int_theme_background[3] = R.drawable.zm_back_panel_4;
        int_theme_background[4] = R.drawable.zm_back_panel_5;
        int_theme_background[5] = R.drawable.zm_back_panel_6;
        int_theme_background[6] = R.drawable.zm_back_panel_7;
        int_theme_background[7] = R.drawable.zm_back_panel_8;
        int_theme_background[8] = R.drawable.zm_back_panel_9;
        int_theme_background[9] = R.drawable.zm_back_panel_10;


        int_theme_background_color[0] = R.color.colorPrimary;
        int_theme_background_color[1] = R.color.colorTheme_2;
        int_theme_background_color[2] = R.color.colorTheme_3;
        int_theme_background_color[3] = R.color.colorTheme_4;
        int_theme_background_color[4] = R.color.colorTheme_5;
        int_theme_background_color[5] = R.color.colorTheme_6;
        int_theme_background_color[6] = R.color.colorTheme_7;
        int_theme_background_color[7] = R.color.colorTheme_8;
        int_theme_background_color[8] = R.color.colorTheme_9;
        int_theme_background_color[9] = R.color.colorTheme_10;

        // Each value defaults to the field's current value, which is 0 on a first run.
        int_star = SP.getInt("star", int_star);
        int_vibration = SP.getInt("vibration", int_vibration);
        int_mode = SP.getInt("mode", int_mode);
        int_theme = SP.getInt("theme", int_theme);
        int_dhikr = SP.getInt("dhikr", int_dhikr);


        // A missing continueData string makes the JSONObject constructor throw; the catch swallows
        // it, so continueData stays null.
        continueMode = SP.getBoolean("continueMode",false);
        continueFileName = SP.getString("continueFileName",null);
        try {
            continueData = new JSONObject(SP.getString("continueData",null));

        }catch (Exception e){

        }

        welcome_ad_time = SP.getLong("welcome_ad_time", 0);

        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/digital.otf");

        binding.iContent.tvDhikrCount.setTypeface(font);
        binding.iContent.tvDhikrCountBack.setTypeface(font);

        binding.iContent.btnDhikr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Vibration is on when int_vibration is 0, giving a 100 ms pulse per tap.
                if (int_vibration == 0) {
                    Vibrator v1 = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                    v1.vibrate(100);
                }

                // The count is re-read from the displayed text, so the text view is the source;
                // e.g. "41" becomes 42, and at 99999 a tap changes nothing except the vibration.
                int_dhikr = Integer.parseInt(binding.iContent.tvDhikrCount.getText().toString());
                if (int_dhikr < 99999) {
                    binding.iContent.tvDhikrCount.setText("" + (int_dhikr + 1));
                    int_dhikr++;
                }
            }
        });

        binding.iContent.btnDhikrReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset asks for confirmation only when there is something to clear; both buttons
                // offer an interstitial gated by the reset flag, and Yes clears first.
                if (int_dhikr > 0) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(Home.this);
                    builder.setMessage(String.format(getResources().getString(R.string.reset_message), int_dhikr + "")).setTitle(getResources().getString(R.string.reset_title));
                    builder.setPositiveButton(getResources().getString(R.string.reset_button_yes), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            setReset();
                            setAdmob(reset_button, Home.this);
                        }
                    });
                    builder.setNegativeButton(getResources().getString(R.string.reset_button_no), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            setAdmob(reset_button, Home.this);
                        }
                    });

                    AlertDialog dialog = builder.create();
                    SystemUI systemUI = new SystemUI(Home.this);
                    systemUI.showDialog(dialog);
                } else {
                    Toast.makeText(Home.this, getResources().getString(R.string.reset_warning), Toast.LENGTH_SHORT).show();
                }

            }
        });

        binding.iHeader.fabStar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(Home.this);
                builder.setMessage(getResources().getString(R.string.star_message)).setTitle(getResources().getString(R.string.star_title));
                builder.setPositiveButton(getResources().getString(R.string.star_button_yes), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        try {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse("market://details?id=" + getPackageName()));
                            startActivity(intent);
                        } catch (Exception e) {
                            Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName());
                            Intent gotoPlayStore = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(gotoPlayStore);
                        }
                    }
                });
                builder.setNegativeButton(getResources().getString(R.string.star_button_no), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                    }
                });
                AlertDialog dialog = builder.create();
                SystemUI systemUI = new SystemUI(Home.this);
                systemUI.showDialog(dialog);
            }
        });

        binding.iHeader.fabVibration.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips between 0 and 1 to pick the icon; the new value is stored only when setSP
                // runs.
                int_vibration = int_vibration == 0 ? 1 : 0;
                binding.iHeader.fabVibration.setImageResource(int_vibration_icon[int_vibration]);
                setAdmob(vibration, Home.this);
            }
        });

        binding.iHeader.fabMode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The new mode is repainted at once through setMode.
                int_mode = int_mode == 0 ? 1 : 0;
                binding.iHeader.fabMode.setImageResource(int_mode_icon[int_mode]);
                setMode(int_mode);
                setAdmob(mode, Home.this);
            }
        });

        binding.iHeader.fabTheme.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // An interstitial is offered only on the tap that wraps from the last theme, and
                // this check runs even in night mode, where the theme does not change.
                if (int_theme == 9) {
                    setAdmob(theme, Home.this);
                }
                switch (int_mode) {
                    case 0: {
                        // Cycles 0 to 9 and back to 0, e.g. index 3 becomes 4 and applies
                        // zm_back_panel_5 with colorTheme_5.
                        int_theme = int_theme == 9 ? 0 : int_theme + 1;
                        binding.iContent.rlBackPanel.setBackgroundResource(int_theme_background[int_theme]);
                        binding.body.setBackgroundResource(int_theme_background_color[int_theme]);
                        break;
                    }
                    case 1: {
                        Toast.makeText(Home.this, getResources().getString(R.string.home_fab_theme), Toast.LENGTH_SHORT).show();
                        break;
                    }
                }

            }
        });

        // Dhikrs receives the same ad settings and is launched for a result, so picking an entry
        // there can switch this screen into continue mode.
        binding.iBottom.btnDhikrList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Home.this, Dhikrs.class);
                intent.putExtra("activity", activity);
                intent.putExtra("banner_dhikrs", banner_dhikrs);
                intent.putExtra("network", network);
                startActivityForResult(intent, continueRequestCode);

            }
        });

        binding.iBottom.btnDhikrSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saving needs a nonzero count. In continue mode the stored entry is overwritten
                // with the new count; any failure is swallowed and no toast appears.
                if (int_dhikr > 0) {
                    if(continueMode == true){
                        try {
                            continueData.put("dhikr_count", int_dhikr);
                            cache.setCache(continueFileName, continueData.toString());
                            Toast.makeText(Home.this, getResources().getString(R.string.update_message), Toast.LENGTH_SHORT).show();

                        }catch (Exception e1){}


                    }else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(Home.this);
                        builder.setTitle(getResources().getString(R.string.save_title));

                        LayoutInflater inflater = getLayoutInflater();
                        View dialogView = inflater.inflate(R.layout.dialog_save, null);

                        // Single line with a Done action, so the keyboard's Done key can submit
                        // through the editor listener below.
                        EditText et_DhkirName = dialogView.findViewById(R.id.et_DhikrName);
                        et_DhkirName.setSingleLine();
                        et_DhkirName.setImeOptions(EditorInfo.IME_ACTION_DONE);

                        et_DhkirName.requestFocus();

                        builder.setView(dialogView).setPositiveButton(getResources().getString(R.string.save_button_yes), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                String DhikrName = et_DhkirName.getText().toString();
                                // An empty name only shows a warning; the dialog still closes,
                                // since the positive button dismisses it.
                                if (DhikrName.isEmpty()) {
                                    Toast.makeText(Home.this, getResources().getString(R.string.save_warning_1), Toast.LENGTH_SHORT).show();

                                } else {

                                    JSONObject dhikr = new JSONObject();

                                    try {
                                        dhikr.put("dhikr_name", DhikrName);
                                        dhikr.put("dhikr_count", int_dhikr);

                                        // The entry key is the current time in whole seconds, e.g.
                                        // 12345678 ms gives "12345", so two saves within the same
                                        // second share one key.
                                        Long tsLong = System.currentTimeMillis() / 1000;

                                        cache.setCache(tsLong.toString(), dhikr.toString());

                                        // After a save the count restarts at zero, and one second
                                        // later the list screen opens for a result.
                                        int_dhikr = 0;
                                        binding.iContent.tvDhikrCount.setText("" + int_dhikr);

                                        Toast.makeText(Home.this, getResources().getString(R.string.save_warning_2), Toast.LENGTH_SHORT).show();

                                        Handler handler = new Handler();
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {

                                                Intent intent = new Intent(Home.this, Dhikrs.class);
                                                intent.putExtra("activity", activity);
                                                intent.putExtra("banner_dhikrs", banner_dhikrs);
                                                intent.putExtra("network", network);
                                                startActivityForResult(intent, continueRequestCode);
                                            }
                                        }, 1000);

                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }

                                }
                            }
                        }).setNegativeButton(getResources().getString(R.string.save_button_no), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {

                            }
                        });

                        // The dialog is created before the editor listener is attached so the
                        // listener can reach its positive button; getButton is only called after
                        // the dialog is shown.
                        AlertDialog dialog = builder.create();

                        et_DhkirName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                            @Override
                            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                                if (actionId == EditorInfo.IME_ACTION_DONE) {
                                    dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
                                    return true;
                                }
                                return false;
                            }
                        });

                        InputMethodManager input = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        // The keyboard is requested 200 ms after the dialog appears so the field
                        // has focus in a visible window; dismissing the dialog hides it again.
                        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                            @Override
                            public void onShow(DialogInterface dialogInterface) {
                                et_DhkirName.requestFocus();

                                Handler handler = new Handler();
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        input.showSoftInput(et_DhkirName, InputMethodManager.SHOW_IMPLICIT);
                                    }
                                }, 200);

                            }
                        });

                        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                input.hideSoftInputFromWindow(et_DhkirName.getWindowToken(), 0);
                            }
                        });

                        SystemUI systemUI = new SystemUI(Home.this);
                        systemUI.showInputDialog(dialog);
                    }


                } else {
                    Toast.makeText(Home.this, getResources().getString(R.string.save_warning_3), Toast.LENGTH_SHORT).show();
                }
            }

        });



        // Layout sizes are scaled before the first layout pass; MATCH_PARENT (-1) and WRAP_CONTENT
        // (-2) survive the cast, since (int)(-1.15) = -1 and (int)(-2.3) = -2.
        ViewGroup.LayoutParams RelativeLayoutParamsRlBackPanel = binding.iContent.rlBackPanel.getLayoutParams();
        RelativeLayoutParamsRlBackPanel.width = (int) (RelativeLayoutParamsRlBackPanel.width * SCALE);
        RelativeLayoutParamsRlBackPanel.height = (int) (RelativeLayoutParamsRlBackPanel.height * SCALE);
        binding.iContent.rlBackPanel.setLayoutParams(RelativeLayoutParamsRlBackPanel);

        ViewGroup.LayoutParams RelativeLayoutParamsbtnDhikr = binding.iContent.btnDhikr.getLayoutParams();
        RelativeLayoutParamsbtnDhikr.width = (int) (RelativeLayoutParamsbtnDhikr.width * SCALE);
        RelativeLayoutParamsbtnDhikr.height = (int) (RelativeLayoutParamsbtnDhikr.height * SCALE);
        binding.iContent.btnDhikr.setLayoutParams(RelativeLayoutParamsbtnDhikr);
        // This is the same params object just set, edited in place; because onCreate runs before
        // the first layout pass, the larger margin still applies.
        ViewGroup.MarginLayoutParams MarginLayoutParamsDhikr = (ViewGroup.MarginLayoutParams) binding.iContent.btnDhikr.getLayoutParams();
        MarginLayoutParamsDhikr.bottomMargin = (int) (MarginLayoutParamsDhikr.bottomMargin * SCALE);

        ViewGroup.LayoutParams RelativeLayoutParamsRLScreen = binding.iContent.rlScreen.getLayoutParams();
        RelativeLayoutParamsRLScreen.width = (int) (RelativeLayoutParamsRLScreen.width * SCALE);
        RelativeLayoutParamsRLScreen.height = (int) (RelativeLayoutParamsRLScreen.height * SCALE);
        binding.iContent.rlScreen.setLayoutParams(RelativeLayoutParamsRLScreen);
        ViewGroup.MarginLayoutParams RelativeLayoutParamsRLScreenMargin = (ViewGroup.MarginLayoutParams) binding.iContent.rlScreen.getLayoutParams();
        RelativeLayoutParamsRLScreenMargin.topMargin = (int) (RelativeLayoutParamsRLScreenMargin.topMargin * SCALE);

        // Shifts this label 5.5 px to the right.
        binding.iContent.tvDhikrCounts.setTranslationX(5.5f);

        ViewGroup.LayoutParams LayoutParamstvDhikrCountBack = binding.iContent.tvDhikrCountBack.getLayoutParams();
        // measure(0, 0) measures with unspecified bounds, giving the natural width of the current
        // text at the new size, which then becomes the fixed width.
        binding.iContent.tvDhikrCountBack.setTextSize(60 * SCALE_TEXT);
        binding.iContent.tvDhikrCountBack.measure(0, 0);
        LayoutParamstvDhikrCountBack.width = binding.iContent.tvDhikrCountBack.getMeasuredWidth();
        binding.iContent.tvDhikrCountBack.setLayoutParams(LayoutParamstvDhikrCountBack);

        ViewGroup.LayoutParams LayoutParamstvDhikrCount = binding.iContent.tvDhikrCount.getLayoutParams();
        binding.iContent.tvDhikrCount.setTextSize(60 * SCALE_TEXT);
        binding.iContent.tvDhikrCount.measure(0, 0);
        LayoutParamstvDhikrCount.width = binding.iContent.tvDhikrCount.getMeasuredWidth();
        binding.iContent.tvDhikrCount.setLayoutParams(LayoutParamstvDhikrCountBack);

        // The reset button's size and top margin are scaled like the other controls.
        ViewGroup.LayoutParams LayoutParamsReset = binding.iContent.btnDhikrReset.getLayoutParams();
        LayoutParamsReset.width = (int) (LayoutParamsReset.width * SCALE);
        LayoutParamsReset.height = (int) (LayoutParamsReset.height * SCALE);
        binding.iContent.btnDhikrReset.setLayoutParams(LayoutParamsReset);
        ViewGroup.MarginLayoutParams MarginLayoutParamsDhikrReset = (ViewGroup.MarginLayoutParams) binding.iContent.btnDhikrReset.getLayoutParams();
        MarginLayoutParamsDhikrReset.topMargin = (int) (MarginLayoutParamsDhikrReset.topMargin * SCALE);

        // Only the top margin of the brand label is scaled.
        ViewGroup.MarginLayoutParams MarginLayoutParamsBrand = (ViewGroup.MarginLayoutParams) binding.iContent.tvBrand.getLayoutParams();
        MarginLayoutParamsBrand.topMargin = (int) (MarginLayoutParamsBrand.topMargin * SCALE);


    }

    /**
     * onActivityResult runs before onResume, so a count and continue state picked in Dhikrs are
     * painted here along with mode, icons and the button label.
     */
    @Override
    protected void onResume() {
        super.onResume();
        setMode(int_mode);
        binding.iHeader.fabVibration.setImageResource(int_vibration_icon[int_vibration]);
        binding.iHeader.fabMode.setImageResource(int_mode_icon[int_mode]);
        binding.iContent.tvDhikrCount.setText("" + int_dhikr);
        setContinueButton();
        new VersionCheckAsync(this).setVersionCheckListener(new VersionCheckAsync.VersionCheckListener() {
            @Override
            public void onStart() {

            }

        });

    }

    /**
     * Saved on both pause and stop; commit writes synchronously, so the values are stored before
     * the activity can be killed.
     */
    @Override
    protected void onPause() {
        super.onPause();
        setSP();
    }
    
    @Override
    protected void onStop() {
        super.onStop();

        setSP();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The recreated activity registers its own observer, so this one would only keep the old
        // activity and post its count as well.
        if (isChangingConfigurations()) {
            ProcessLifecycleOwner.get().getLifecycle().removeObserver(backgroundObserver);
        }
        // Stops the queue's dispatchers when the activity is destroyed.
        requestQueue.stop();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1 with extra "dhikr" names the Cache key of the entry to continue.
        // continueMode is set before the try, so it stays true even if loading the entry fails.
        if(requestCode == continueRequestCode && resultCode == 1){
            continueMode = true;
            try {
                continueFileName = data.getExtras().getString("dhikr");
                continueData = new JSONObject(new Cache(this).getCache(continueFileName));
                // dhikr_count is read as a string and parsed, so a stored number such as 17 is
                // returned as "17" and becomes 17.
                int_dhikr = Integer.parseInt(continueData.getString("dhikr_count"));
            }catch (Exception e){}
        }

    }

    /**
     * Writes all persisted fields plus the launch counter queued in onCreate; a null
     * continueFileName or continueData removes that key, as putString with null does.
     */
    public void setSP() {

        SPE.putInt("star", int_star);
        SPE.putInt("vibration", int_vibration);
        SPE.putInt("mode", int_mode);
        SPE.putInt("theme", int_theme);
        SPE.putInt("dhikr", int_dhikr);
        SPE.putBoolean("continueMode", continueMode);
        SPE.putString("continueFileName", continueFileName);
        SPE.putString("continueData", (continueData != null) ? continueData.toString() : null);
        SPE.commit();
    }

    /**
     * Clears the count and leaves continue mode, so the bottom button reverts to its Save label.
     */
    public void setReset() {
        int_dhikr = 0;
        binding.iContent.tvDhikrCount.setText("" + int_dhikr);
        continueMode=false;
        continueFileName = null;
        continueData = null;
        setContinueButton();
    }

    /**
     * Mode-indexed colours are applied first; in day mode the body background is then replaced by
     * the current theme's colour and the panel gets the theme drawable, while night mode always
     * uses the third panel drawable.
     */
    public void setMode(int int_mode) {
        binding.body.setBackgroundColor(getResources().getColor(int_body_color[int_mode]));
        binding.iHeader.fabStar.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(int_button_color[int_mode])));
        binding.iHeader.fabMode.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(int_button_color[int_mode])));
        binding.iHeader.fabVibration.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(int_button_color[int_mode])));
        binding.iHeader.fabTheme.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(int_button_color[int_mode])));
        binding.iBottom.btnDhikrSave.setBackgroundColor(getResources().getColor(int_button_color[int_mode]));
        binding.iBottom.btnDhikrList.setBackgroundColor(getResources().getColor(int_button_color[int_mode]));
        binding.iContent.rlScreen.setCardBackgroundColor(getResources().getColor(int_screen[int_mode]));

        switch (int_mode) {
            case 0: {
                binding.iContent.rlBackPanel.setBackgroundResource(int_theme_background[int_theme]);
                binding.body.setBackgroundResource(int_theme_background_color[int_theme]);

                break;
            }
            case 1: {
                binding.iContent.rlBackPanel.setBackgroundResource(int_theme_background[2]);
                break;
            }
        }

    }

    /**
     * Shows an interstitial only when the given flag is true and the stored launch counter exceeds
     * show_count, e.g. with show_count 2 a counter of 3 shows and 2 does not. The parameter named
     * activity hides the field of the same name, and a new AdControl is built on each call.
     */
    public void setAdmob(boolean activity, Context ctx) {
        if (activity && SP.getInt("show_counter", 0) > show_count) {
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
     * Tooltip 101 sits above the back panel, closes on a touch inside or outside or after 3000 ms,
     * and names the entry from dhikr_name; any exception, such as a null continueData, means no
     * tooltip.
     */
    private void getContinueTooltip() {
        try {
            Tooltip.make(this,
                new Tooltip.Builder(101)
                    .anchor(binding.iContent.rlBackPanel, Tooltip.Gravity.TOP)
                    .closePolicy(new Tooltip.ClosePolicy()
                        .insidePolicy(true, false)
                        .outsidePolicy(true, false), 3000)
                    .activateDelay(1500)
                    .showDelay(700)
                    .withStyleId(R.style.ToolTipAltStyle)
                    .text(String.format(getResources().getString(R.string.continue_tooltip_message),continueData.getString("dhikr_name")))
                    .maxWidth(650)
                    .withArrow(true)
                    .withOverlay(false)
                    .floatingAnimation(Tooltip.AnimationBuilder.DEFAULT)
                    .build()
            ).show();
        }catch (Exception e){}
    }

    /**
     * In continue mode the tooltip is shown, a tap on the screen area shows it again, and the
     * bottom button reads Update and flashes once after 700 ms; otherwise it reads Save.
     */
    private void setContinueButton() {
        if(continueMode == true){
            getContinueTooltip();
            binding.iContent.rlScreen.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getContinueTooltip();
                }
            });
            binding.iBottom.btnDhikrSave.setText(getResources().getString(R.string.home_button_update));
            ViewAnimator.animate(binding.iBottom.btnDhikrSave)
                    .flash()
                    .duration(1500)
                    .startDelay(700)
                    .start();

        }else{
            binding.iBottom.btnDhikrSave.setText(getResources().getString(R.string.home_button_save));
        }
    }

    /**
     * Posts only for a nonzero count; called from the process observer when the app leaves the
     * foreground.
     */
    public void setNotification() {
        if (int_dhikr > 0) {
            try {
                NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

                // Channels exist from Android O on; this one has vibration and sound disabled, and
                // the builder below repeats those settings for older versions.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {

                    NotificationChannelHelper.prepare();

                    NotificationChannel notificationChannel = NotificationChannelHelper.create(
                        "default_no_vib_no_sound",
                        getResources().getString(R.string.app_name),
                        NotificationManager.IMPORTANCE_DEFAULT
                    );

                    notificationChannel.enableVibration(false);
                    notificationChannel.setVibrationPattern(new long[]{ 0 });
                    notificationChannel.setSound(null, null);

                    notificationManager.createNotificationChannel(notificationChannel);

                }

                NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(getApplicationContext(), "default_no_vib_no_sound")
                        .setSmallIcon(R.drawable.icon_dhikr)
                        .setContentTitle(getResources().getString(R.string.app_name))
                        .setContentText(String.format(getResources().getString(R.string.notification_message), int_dhikr + ""))
                        .setVibrate(new long[]{ 0 })
                        .setSound(null)
                        .setAutoCancel(true);

                // Tapping the notification reopens this screen, and auto-cancel removes the
                // notification.
                Intent resultIntent = new Intent(getApplicationContext(), Home.class);
                resultIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                PendingIntent resultPendingIntent;
                resultPendingIntent = PendingIntent.getActivity(this, 0, resultIntent, PendingIntent.FLAG_IMMUTABLE);
                notificationBuilder.setContentIntent(resultPendingIntent);

                // A fixed id means each new post replaces the previous count notification.
                notificationManager.notify(9999999, notificationBuilder.build());

            }catch (Error e){}

        }

    }

    /**
     * Requests the in-app review flow and launches it only if the request succeeds; failures are
     * ignored.
     */
    private void showRating(){
        ReviewManager manager = ReviewManagerFactory.create(this);
        Task<ReviewInfo> request = manager.requestReviewFlow();
        request.addOnCompleteListener(task -> {
            if(task.isSuccessful()){
                ReviewInfo reviewInfo = task.getResult();
                manager.launchReviewFlow(Home.this, reviewInfo);
            }
        });
    }

    /**
     * System bars are hidden again each time the window regains focus, e.g. after a dialog closes.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            SystemUI systemUI = new SystemUI(this);
            systemUI.hideSystemUI();
        }
    }

    /**
     * Back asks for confirmation; only the positive button runs the default back behaviour.
     */
    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(Home.this);
        builder.setMessage(getResources().getString(R.string.close_app_subtitle)).setTitle(getResources().getString(R.string.close_app_title));
        builder.setPositiveButton(getResources().getString(R.string.close_app_button_positive), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                Home.super.onBackPressed();
            }
        });
        builder.setNegativeButton(getResources().getString(R.string.close_app_button_negative), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        AlertDialog dialog = builder.create();

        SystemUI systemUI = new SystemUI(this);
        systemUI.showDialog(dialog);
    }
}
