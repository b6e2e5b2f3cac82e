/*
 * Robolectric tests of screen behaviour seen in both Home and MusicDetail, run against the locally
 * served feeds. Home must list the three feed titles in order and keep the category extra.
 * MusicDetail must reset its category to "0" when a new intent lacks the extra. Its up item must
 * start Home with clear-top.
 */
package com.zalralor.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.zalralor.app_1697.R;
import com.zalralor.app_1697.home.Home;
import com.zalralor.app_1697.music.MusicDetail;
import com.zalralor.constants.IntentExtras;
import com.zalralor.helpers.App;
import com.zalralor.host.Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith( RobolectricTestRunner.class )
public class AbstractActivityTest {

	/**
	 * Every screen loads from the local feed server, so it must be listening before any activity
	 * is built; serveFeeds starts it only once, so calling it before each test adds nothing.
	 */
	@Before
	public void serveFeeds() throws Exception {
		Host.serveFeeds();
	}

	private Intent withCategory( Class<?> screen ) {
		// Both tests pass the string "12" under the key IntentExtras.get gives for "categoryId";
		// the first test expects it back unchanged.
		return new Intent( App.get(), screen ).putExtra( IntentExtras.get( "categoryId" ), "12" );
	}

	@Test
	public void homeListsTheFeedsTitlesAndTakesTheCategory() throws Exception {
		Home home = Robolectric.buildActivity( Home.class, withCategory( Home.class ) ).setup().get();
		ListView list = home.findViewById( R.id.list );
		// Feeds load away from the UI thread, so the list stays empty until the queue runs; after
		// ten seconds idleUntil simply returns, and the count check then fails.
		Host.idleUntil( () -> list.getCount() > 0 );

		assertEquals( 3, list.getCount() );
		assertEquals( "Latest news", list.getItemAtPosition( 0 ) );
		assertEquals( "Tour dates", list.getItemAtPosition( 2 ) );
		assertEquals( "12", home.categoryId );
	}

	@Test
	public void newIntentWithoutTheKeyAndTheHomeItem() {
		ActivityController<MusicDetail> controller = Robolectric
				.buildActivity( MusicDetail.class, withCategory( MusicDetail.class ) ).setup();
		MusicDetail screen = controller.get();

		// The new intent carries no category key, so the screen must drop the earlier "12" and
		// fall back to "0".
		controller.newIntent( new Intent().putExtra( "other", "x" ) );
		assertEquals( "0", screen.categoryId );

		// android.R.id.home is the up item in the action bar; Robolectric only records the
		// activity it starts, which is read back here.
		shadowOf( screen ).clickMenuItem( android.R.id.home );
		Intent next = shadowOf( screen ).getNextStartedActivity();
		assertEquals( Home.class.getName(), next.getComponent().getClassName() );
		assertTrue( ( next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP ) != 0 );
	}
}
