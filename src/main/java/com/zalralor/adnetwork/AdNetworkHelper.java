/*
 * Gives each screen an IAdNetwork built for its activity; every call returns a new object.
 */
package com.zalralor.adnetwork;

import android.app.Activity;

public class AdNetworkHelper {

	/**
	 * The ad service is not part of this build: its stand-in from stubs/ serves every screen.
	 */
	public static IAdNetwork getAdNetwork( Activity activity ) {
		return new StandInAdNetwork( activity );
	}
}
