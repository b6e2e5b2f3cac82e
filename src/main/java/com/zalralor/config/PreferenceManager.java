/*
 * Reads boolean settings, letting a saved preference override the value in the config.
 */
package com.zalralor.config;

import android.content.SharedPreferences;

import com.zalralor.helpers.App;

public class PreferenceManager {

	/**
	 * The app's preference under that key, or the config's value while none is set.
	 */
	public boolean getBoolean( String key ) {
		SharedPreferences prefs = android.preference.PreferenceManager
				.getDefaultSharedPreferences( App.get() );
		// contains is checked first, so a preference stored as false still wins over the config's
		// true.
		if ( prefs.contains( key ) ) {
			return prefs.getBoolean( key, false );
		}
		ConfigManager config = ConfigManager.get();
		// If the config can't be read, the answer is false.
		return config != null && config.getBoolean( key );
	}
}
