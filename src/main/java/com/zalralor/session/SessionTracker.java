/*
 * Times screen visits through one shared instance: newSession stamps the start and stopSession
 * logs the elapsed time.
 */
package com.zalralor.session;

import android.os.SystemClock;
import android.util.Log;

import com.zalralor.helpers.Strings;

public class SessionTracker {

	public static final String TAG = SessionTracker.class.getName();

	private static final SessionTracker instance = new SessionTracker();

	public static SessionTracker get() {
		return instance;
	}

	public Session newSession( String url, Class screen ) {
		// elapsedRealtime counts from boot and ignores wall-clock changes, so durations stay
		// right.
		return new Session( url, screen, SystemClock.elapsedRealtime() );
	}

	/**
	 * Ends the session and logs the screen, the url and how long it lasted.
	 */
	public void stopSession( Session session ) {
		// A session started at 5000 and stopped at 7500 logs 2500 ms.
		long duration = SystemClock.elapsedRealtime() - session.start;
		Log.i( TAG, Strings.build( new String[] { session.screen.getSimpleName(), " on ",
				session.url, " lasted ", String.valueOf( duration ), " ms" } ) );
	}
}
