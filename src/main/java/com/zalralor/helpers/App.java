/*
 * Keeps a static reference to the Application object for code with no Context of its own, and
 * keeps a background flag. applicationToBackgroundCheck sets the flag when the app's process is no
 * longer in the foreground. applicationToForegroundCheck clears it and logs the return.
 */
package com.zalralor.helpers;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.Application;
import android.util.Log;

import java.util.List;

/**
 * The application class. It notes when the app's process leaves the foreground and when it comes
 * back.
 */
public class App extends Application {

	public static final String TAG = App.class.getName();

	private static App instance;
	private static boolean inBackground;

	@Override
	public void onCreate() {
		super.onCreate();
		// get() returns null until this has run.
		instance = this;
	}

	public static App get() {
		return instance;
	}

	public static void applicationToBackgroundCheck() {
		ActivityManager activityMan = ( ActivityManager ) instance.getSystemService( ACTIVITY_SERVICE );
		List<RunningAppProcessInfo> processes = activityMan.getRunningAppProcesses();
		// getRunningAppProcesses may return null, and then nothing changes.
		if ( processes == null ) {
			return;
		}
		for ( RunningAppProcessInfo process : processes ) {
			if ( process.processName.equals( instance.getPackageName() )
					&& process.importance != RunningAppProcessInfo.IMPORTANCE_FOREGROUND ) {
				inBackground = true;
				Log.i( TAG, "application went to the background" );
			}
		}
	}

	public static void applicationToForegroundCheck() {
		// The return is logged once, and only after a background check has set the flag.
		if ( inBackground ) {
			inBackground = false;
			Log.i( TAG, "application came back to the foreground" );
		}
	}
}
