/*
 * Loads the list of apps from the server with Volley and shows one row per entry of the response's
 * "apps" array. The adapter is built over the same list that the response listener appends to. A
 * single notifyDataSetChanged after the loop therefore shows all rows at once. Request errors are
 * ignored, and the close button finishes the activity. The request queue belongs to this activity
 * and is stopped in onDestroy.
 */
package com.lanlatro.smart_tasbeeh;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.lanlatro.smart_tasbeeh.Adapters.OtherAppsAdapter;
import com.lanlatro.smart_tasbeeh.Models.OtherAppsModel;
import com.lanlatro.smart_tasbeeh.databinding.AOtherAppsBinding;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists the apps that the app's server names. The list stays empty when the server can't be
 * reached.
 */
public class OtherApps extends Activity {

    private AOtherAppsBinding binding;
    /**
     * Shared by the adapter and the response listener; it must stay the same instance for the
     * adapter to see the added rows.
     */
    private ArrayList<OtherAppsModel> otherAppsModels = new ArrayList<>();
    private RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AOtherAppsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        OtherAppsAdapter otherAppsAdapter = new OtherAppsAdapter(otherAppsModels, this);
        binding.appList.setLayoutManager(new LinearLayoutManager(this));
        binding.appList.setAdapter(otherAppsAdapter);

        binding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Icon addresses in the list are relative to the server.
        String server = getResources().getString(R.string.server_url);
        // Volley delivers both listeners on the main thread, so the list and adapter can be
        // touched directly.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, server + "other_apps.php", null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    JSONArray apps = response.getJSONArray("apps");
                    for (int i = 0; i < apps.length(); i++) {
                        JSONObject app = apps.getJSONObject(i);
                        // Each entry needs all five string keys. A missing one throws
                        // JSONException and ends the loop. The icon path is joined to the server
                        // address, e.g. server + "icons/a.png".
                        otherAppsModels.add(new OtherAppsModel(app.getString("title"), app.getString("subtitle"),
                                app.getString("button"), app.getString("packageName"), server + app.getString("icon")));
                    }
                    // Called once, after every entry has been added.
                    otherAppsAdapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
        // Kept in a field so onDestroy can stop it.
        requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(jsonObjectRequest);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the queue's dispatchers, so no request still waiting is sent after the activity is
        // gone.
        requestQueue.stop();
    }
}
