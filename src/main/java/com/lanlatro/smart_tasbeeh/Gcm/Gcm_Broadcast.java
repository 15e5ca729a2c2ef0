/*
 * Wakes the app's message handling: each received broadcast is redirected to Gcm_IntentService and
 * started under a wake lock that the service releases when done.
 */
package com.lanlatro.smart_tasbeeh.Gcm;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import androidx.legacy.content.WakefulBroadcastReceiver;

public class Gcm_Broadcast extends WakefulBroadcastReceiver {
	//Gcm_IntentService intenti tetiklemek için broadcast işlemi yaparız.
	public Gcm_Broadcast(){}
	@Override
	public void onReceive(Context context, Intent intent) {
		ComponentName comp = new ComponentName(context.getPackageName(),
				Gcm_IntentService.class.getName());
		// Setting the component keeps the original intent's extras for the service.
		startWakefulService(context, intent.setComponent(comp));
		setResultCode(Activity.RESULT_OK);
	}
}
