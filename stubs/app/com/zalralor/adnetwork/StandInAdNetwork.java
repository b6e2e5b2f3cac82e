/*
 * Each call writes one info log line, tagged with this class's name.
 */
package com.zalralor.adnetwork;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for the ad network, which is not rebuilt here: it shows no ad and only logs each call
 * with the screen that made it.
 */
public class StandInAdNetwork implements IAdNetwork {

	public static final String TAG = StandInAdNetwork.class.getName();

	private final String screen;

	public StandInAdNetwork( Activity activity ) {
		screen = activity.getClass().getSimpleName();
	}

	private void log( String call ) {
		Log.i( TAG, call + " for " + screen );
	}

	public void requestAd() {
		log( "requestAd" );
	}

	public void pause() {
		log( "pause" );
	}

	public void resume() {
		log( "resume" );
	}

	public void destroy() {
		log( "destroy" );
	}
}
