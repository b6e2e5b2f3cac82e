/*
 * Builds whatever activity the package's launch intent names, so it follows the manifest; it fails
 * if that screen has no R.id.list.
 */
package com.zalralor.host;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.zalralor.app_1697.R;
import com.zalralor.helpers.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app under Robolectric as the launcher does, with the feeds served, and prints what
 * its first screen lists. Run by name (see the README); it is not one of the tests.
 */
@RunWith( RobolectricTestRunner.class )
public class StartApp {

	@Test
	public void start() throws Exception {
		Host.serveFeeds();
		Intent launch = App.get().getPackageManager().getLaunchIntentForPackage( App.get().getPackageName() );
		Activity screen = Robolectric.buildActivity( Class.forName( launch.getComponent().getClassName() )
				.asSubclass( Activity.class ), launch ).setup().get();
		ListView list = screen.findViewById( R.id.list );
		Host.idleUntil( () -> list.getCount() > 0 );

		System.out.println( screen.getClass().getSimpleName() + " lists:" );
		for ( int i = 0; i < list.getCount(); i++ ) {
			System.out.println( "  " + list.getItemAtPosition( i ) );
		}
	}
}
