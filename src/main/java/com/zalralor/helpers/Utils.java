/*
 * Small helpers for empty checks, the current orientation and sensor rotation.
 */
package com.zalralor.helpers;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.provider.Settings;

import java.util.List;

public class Utils {

	public static boolean isEmpty( String text ) {
		// null and a length of 0 both count as empty; whitespace does not.
		return text == null || text.length() == 0;
	}

	public static boolean isEmpty( List<?> list ) {
		return list == null || list.isEmpty();
	}

	public static int getScreenOrientation() {
		// Returns one of Configuration's ORIENTATION constants, read from the app's resources.
		return App.get().getResources().getConfiguration().orientation;
	}

	/**
	 * With the system's auto-rotate setting on, the screen follows the sensor; with it off, it does
	 * not.
	 */
	public static void accelerometerCheck( Activity activity ) {
		boolean autoRotate = Settings.System.getInt( activity.getContentResolver(),
				Settings.System.ACCELEROMETER_ROTATION, 0 ) == 1;
		activity.setRequestedOrientation( autoRotate ? ActivityInfo.SCREEN_ORIENTATION_SENSOR
				: ActivityInfo.SCREEN_ORIENTATION_NOSENSOR );
	}
}
