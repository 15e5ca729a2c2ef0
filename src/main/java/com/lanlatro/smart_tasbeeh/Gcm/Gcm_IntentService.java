/*
 * Turns a received push message into a status-bar notification. Gcm_Broadcast starts this service
 * under a wake lock, and onHandleIntent runs on a worker thread. It posts a notification only for
 * a non-empty bundle of the ordinary message type, then releases the lock. sendNotification picks
 * the activity to open from whether an "ad" extra is present and builds a back stack beneath it.
 */
package com.lanlatro.smart_tasbeeh.Gcm;

import android.annotation.SuppressLint;
import android.app.IntentService;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;
import android.util.Log;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.lanlatro.smart_tasbeeh.Ad;
import com.lanlatro.smart_tasbeeh.Home;
import com.lanlatro.smart_tasbeeh.R;

public class Gcm_IntentService extends IntentService {
	
	private static final String TAG = "GCM_IntentService";
	public Gcm_IntentService() {
		super("GcmIntentService");
	}
	/**
	 * A fixed id, so each new notification replaces the one still showing instead of stacking.
	 */
	public static final int Notification_Id = 1;

	@SuppressLint("LongLogTag")
	@Override
	protected void onHandleIntent(Intent intent) {
			Bundle extras = intent.getExtras();
			GoogleCloudMessaging gcm = GoogleCloudMessaging.getInstance(this);
			String messageType = gcm.getMessageType(intent);
			if(!extras.isEmpty()) // eğer paket boş değilse..
			{
				// Other message types, such as deleted-messages or send-error notices, are dropped
				// without a notification.
				if(GoogleCloudMessaging.MESSAGE_TYPE_MESSAGE.equals(messageType))
				{
					sendNotification(extras.getString("message"), extras.getString("ad"));
					Log.i(TAG, "Bildirim gönderildi; " + extras.toString());
				}
			}
		// Releases the wake lock taken by Gcm_Broadcast; skipped messages also reach this call, so
		// they don't keep the device awake.
		Gcm_Broadcast.completeWakefulIntent(intent);
	}
	
	private void sendNotification(String Message,String MessageType)
	{
			Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
		    NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this, "push")
			.setSmallIcon(R.drawable.icon_dhikr)
			.setContentTitle(getResources().getString(R.string.app_name))
			.setContentText(Message).setSound(alarmSound);
			TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
			Intent resultIntent;
			// Any non-null "ad" value opens Ad with its parent activities beneath it; without that
			// extra, Home opens instead.
			if(MessageType != null)
			{
				resultIntent = new Intent(this, Ad.class);
				stackBuilder.addParentStack(Ad.class);
			}
			else
			{
				resultIntent = new Intent(this, Home.class);
				stackBuilder.addParentStack(Home.class);
			}
			
			// Adds the Intent that starts the Activity to the top of the stack
			
			stackBuilder.addNextIntent(resultIntent);
			// Request code 0 with FLAG_UPDATE_CURRENT means a later notification reuses and
			// updates this pending intent rather than adding another one.
			PendingIntent resultPendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
			
			mBuilder.setAutoCancel(true);
			mBuilder.setContentIntent(resultPendingIntent);
			NotificationManager mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
			// From Android 8 a notification shows only on a channel.
			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
				// The id "push" must match the channel given to the builder; creating an existing
				// channel again leaves it in place.
				mNotificationManager.createNotificationChannel(new NotificationChannel("push", getResources().getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
			}
			mNotificationManager.notify(Notification_Id, mBuilder.build());
			
	}
}
