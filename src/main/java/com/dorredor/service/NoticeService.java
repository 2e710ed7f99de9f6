package com.dorredor.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import mediam.music.equalizer.R;

/**
 * Keeps the app's notification in the status bar while the app is in the background. add() and
 * down() do nothing while the service is not running.
 */
public class NoticeService extends Service {
	public static final String CHANNEL_ID = "effect";
	private static final int NOTICE_ID = 1;
	private static NoticeService service;
	/** What add() shows; CustomActivity.aboutnotification builds it. */
	public static Notification notification;

	/** Shows the notification. */
	public static void add() {
		if (service != null && notification != null) {
			service.manager().notify(NOTICE_ID, notification);
		}
	}

	/** Removes the notification and stops the service. */
	public static void down() {
		if (service != null) {
			service.manager().cancel(NOTICE_ID);
			service.stopSelf();
		}
	}

	private NotificationManager manager() {
		return (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		manager().createNotificationChannel(new NotificationChannel(CHANNEL_ID, getString(R.string.app_name),
				NotificationManager.IMPORTANCE_LOW));
		service = this;
	}

	@Override
	public void onDestroy() {
		service = null;
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
