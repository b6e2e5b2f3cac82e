/*
 * Base for started services: it creates a PreferenceManager in onCreate and refuses binding by
 * returning null from onBind.
 */
package com.zalralor.framework;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.zalralor.config.PreferenceManager;

/**
 * Base of the app's services: started, not bound, with the app's preferences at hand.
 */
public abstract class AbstractService extends Service {

	protected PreferenceManager prefMan;

	@Override
	public void onCreate() {
		super.onCreate();
		// This is set in onCreate, so subclasses can read it after calling super.onCreate().
		prefMan = new PreferenceManager();
	}

	@Override
	public IBinder onBind( Intent intent ) {
		return null;
	}
}
