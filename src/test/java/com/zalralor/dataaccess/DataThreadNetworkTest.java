/*
 * Runs DataThreadNetwork to completion under Robolectric against the feeds that Host serves. It
 * checks both the listener's callbacks and the file written under the cache key. Each load joins
 * the thread, so the listener's fields are set when the asserts run.
 */
package com.zalralor.dataaccess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.zalralor.app_1697.R;
import com.zalralor.app_1697.home.HomeModel;
import com.zalralor.config.ConfigManager;
import com.zalralor.events.OnNetworkDataListener;
import com.zalralor.helpers.App;
import com.zalralor.host.Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.FileNotFoundException;
import java.io.ObjectInputStream;

@RunWith( RobolectricTestRunner.class )
public class DataThreadNetworkTest {

	private String homeUrl;

	/**
	 * Records the last model or exception reported.
	 */
	private static class Listener implements OnNetworkDataListener {
		Object data;
		Exception error;

		public void onCacheReady( Object data, Integer key, String url, String type, Object arg ) {
			this.data = data;
		}

		public void onCacheError( Exception e, Integer key, String url, String type, Object arg ) {
			error = e;
		}
	}

	@Before
	public void serveFeeds() throws Exception {
		// Runs before each test; the Home url then comes from the config.
		Host.serveFeeds();
		homeUrl = ConfigManager.get().getFeedUrl( "Home" );
	}

	private Listener load( String url, String type, Integer key ) throws InterruptedException {
		Listener listener = new Listener();
		DataThreadNetwork thread = new DataThreadNetwork( url, type, listener, key, null );
		thread.start();
		thread.join();
		return listener;
	}

	@Test
	public void loadsTheTypesModelAndWritesItUnderTheKey() throws Exception {
		Listener listener = load( homeUrl, "Home", 7 );

		HomeModel model = ( HomeModel ) listener.data;
		// The home feed has three rows: row 1 is titled Music and row 2 Tour dates.
		assertEquals( 3, model.getData().size() );
		assertEquals( "Music", model.getData().get( 1 ).getValue( R.string.K_TITLE ) );
		// The cache file is named by the key, here 7, and holds the serialized model.
		try ( ObjectInputStream in = new ObjectInputStream( App.get().openFileInput( "7" ) ) ) {
			HomeModel cached = ( HomeModel ) in.readObject();
			assertEquals( "Tour dates", cached.getData().get( 2 ).getValue( R.string.K_TITLE ) );
		}
	}

	@Test
	public void reportsUnknownTypeEmptyFeedAndFailingUrl() throws Exception {
		// A type with no matching model reports an error, not data.
		Listener unknown = load( homeUrl, "NoSuchType", 1 );
		assertNull( unknown.data );
		assertEquals( "DataModel is Null", unknown.error.getMessage() );

		// Other feeds are reached by swapping the file name in the Home url.
		Listener empty = load( homeUrl.replace( "home.json", "empty.json" ), "Home", 2 );
		assertNull( empty.data );
		// An empty array parses fine but is still reported as an error.
		assertEquals( "Zero Records", empty.error.getMessage() );

		Listener failing = load( homeUrl.replace( "home.json", "missing.json" ), "Home", 3 );
		assertNull( failing.data );
		// A url that can't be read passes the stream's FileNotFoundException through unchanged.
		assertTrue( failing.error instanceof FileNotFoundException );
	}
}
