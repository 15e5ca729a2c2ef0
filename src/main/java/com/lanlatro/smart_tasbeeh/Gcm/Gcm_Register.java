/*
 * Registers the device for push messages in the background and reports the result. doInBackground
 * fetches a registration id and saves it with the app version in private preferences.
 * onPostExecute then runs on the UI thread, sends that id with the device language and country to
 * the app's server, and logs the outcome. The RegId field carries the id between the two steps.
 */
package com.lanlatro.smart_tasbeeh.Gcm;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.lanlatro.smart_tasbeeh.R;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.io.IOException;
import java.util.Locale;

public class Gcm_Register extends AsyncTask<Void,Void,String> {
	
	public Context context;
	public GoogleCloudMessaging gcm;
	private String SPN = "WEBTEKNO";//getSharedPreferences -> String PrefName
	private String SenderId = "YOUR_GCM_SENDER_ID";//Google den aldığımız id = proje numarası
	/**
	 * Stays null when registration throws, and that null is what stops the server call afterwards.
	 */
	private String RegId = null;//Kayıt id
	private int appVersion;//uygulama versiyon bilgisi
	private static final String TAG = "GCM_Register";
	
	public Gcm_Register(Context context, GoogleCloudMessaging gcm, int appVersion)
	{
		this.context = context;
		this.gcm = gcm;
		this.appVersion = appVersion;
	}
	@Override
	protected String doInBackground(Void... params) {
		String Message;
		try {
			if(gcm == null)
			{
				gcm = GoogleCloudMessaging.getInstance(context);
			}
			// A blocking network call, which is why it runs off the UI thread; an IOException
			// skips the storing below.
			RegId = gcm.register(SenderId);
			Message = "Cihaz kayıt edildi " + RegId;
			storeRegistrationId(context, RegId);
		}
		catch (IOException ex)
		{
			Message = "Hata " + ex.getMessage();
		}
		return Message;
	}
	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
		AsyncHttpClient client = new AsyncHttpClient();
		// This runs on the UI thread after either outcome; the server is told only of a
		// registration that succeeded.
		if (RegId != null) client.get(context.getResources().getString(R.string.server_url) + "gcm.php?gcm_id=" + RegId + "&lang="
				+ Locale.getDefault().getLanguage() + "&country="
				+ Locale.getDefault().getDisplayCountry(),
				new AsyncHttpResponseHandler() {
					// The server's reply is not read on success or on failure.
					@Override
					public void onSuccess(int statusCode, Header[] headers,
							byte[] responseBody) {
						
					}
					@Override
					public void onFailure(int statusCode, Header[] headers,
							byte[] responseBody, Throwable error) {

					}

				});
		
		Log.v(TAG, result);
	}
	
	private void storeRegistrationId(Context context, String RegId)
	{
		final SharedPreferences prefs = context.getSharedPreferences(SPN, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString("GCM_Id", RegId);
		editor.putInt("GCM_AppVersion", appVersion);
		// commit writes synchronously, which is acceptable here because this runs on the
		// background thread.
		editor.commit();
		Log.i(TAG, "Kayıt ID'si yedeklendi " + appVersion);
	}
}
