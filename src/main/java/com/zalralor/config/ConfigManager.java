/*
 * Parses the config file from the app's assets on first use and answers flags, feed urls and the
 * background image from that one JSON object. get() is synchronized, so only one thread builds the
 * instance. A failed read leaves it null, and later calls try the read again.
 */
package com.zalralor.config;

import android.util.Log;

import com.zalralor.helpers.App;
import com.zalralor.helpers.Strings;

import org.json.JSONObject;

/**
 * The app's config, read once from the settings file assets/config.json.
 */
public class ConfigManager {

	public static final String TAG = ConfigManager.class.getName();

	private static ConfigManager instance;

	private final JSONObject config;

	private ConfigManager( JSONObject config ) {
		this.config = config;
	}

	/**
	 * Null while the settings file can't be read; the next call tries again.
	 */
	public static synchronized ConfigManager get() {
		if ( instance == null ) {
			// Any failure, from a missing asset to malformed JSON, is logged here and not thrown.
			try {
				instance = new ConfigManager( new JSONObject(
						Strings.read( App.get().getAssets().open( "config.json" ) ) ) );
			} catch ( Exception e ) {
				Log.e( TAG, "could not read config.json", e );
			}
		}
		return instance;
	}

	public boolean isCore() {
		// optBoolean gives false when the key is missing or not a boolean.
		return config.optBoolean( "core" );
	}

	public boolean getBoolean( String key ) {
		return config.optBoolean( key );
	}

	/**
	 * The feed url of a screen, by its type name.
	 */
	public String getFeedUrl( String type ) {
		// A type with no entry under feeds gives an empty string.
		return config.optJSONObject( "feeds" ).optString( type );
	}

	public String getBackgroundImageUrl() {
		// This is an empty string when the config has no background image.
		return config.optString( "background_image" );
	}
}
