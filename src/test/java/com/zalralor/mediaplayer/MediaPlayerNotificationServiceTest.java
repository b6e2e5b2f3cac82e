/*
 * Drives music playback from a list tap through to the media notification under Robolectric.
 * Opening MusicDetail loads the served track list, and tapping a row starts
 * MediaPlayerNotificationService; the test builds that service itself from the recorded intent.
 * The notification's RemoteViews are inflated so its texts and button visibility can be read. Each
 * button click is passed back to onStartCommand by hand. A MediaPlayerHelper, the content intent
 * and the list's checked row confirm where playback and the screen stand.
 */
package com.zalralor.mediaplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zalralor.app_1697.R;
import com.zalralor.app_1697.music.MusicDetail;
import com.zalralor.constants.IntentExtras;
import com.zalralor.helpers.App;
import com.zalralor.host.Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith( RobolectricTestRunner.class )
public class MediaPlayerNotificationServiceTest {

	/**
	 * The tests expect the service to post under its TAG's hashCode; under any other id
	 * notification() stays null and tapTrack waits out its ten seconds.
	 */
	private static final int NOTIFICATION_ID = MediaPlayerNotificationService.TAG.hashCode();

	private NotificationManager notificationMan;
	private MediaPlayerNotificationService service;

	@Before
	public void setUp() throws Exception {
		Host.serveFeeds();
		// The host plays every stream url for a minute, prepared at once.
		ShadowMediaPlayer.setMediaInfoProvider( source -> new ShadowMediaPlayer.MediaInfo( 60000, 0 ) );
		notificationMan = ( NotificationManager ) App.get().getSystemService( Context.NOTIFICATION_SERVICE );
	}

	private MusicDetail openMusic( Intent intent ) throws InterruptedException {
		MusicDetail screen = Robolectric.buildActivity( MusicDetail.class, intent ).setup().get();
		ListView list = screen.findViewById( R.id.list );
		Host.idleUntil( () -> list.getCount() > 0 );
		return screen;
	}

	private void tapTrack( int position ) throws InterruptedException {
		// A fresh MusicDetail with an empty intent is opened on every call, and the row click only
		// records the service start, so the service is then built and started from that recorded
		// intent.
		ListView list = openMusic( new Intent() ).findViewById( R.id.list );
		shadowOf( list ).performItemClick( position );
		Intent started = shadowOf( App.get() ).getNextStartedService();
		service = Robolectric.buildService( MediaPlayerNotificationService.class, started ).create()
				.startCommand( 0, 1 ).get();
		// The notification appears only after later work on the UI queue, so the queue is run
		// until it exists.
		Host.idleUntil( () -> notification() != null );
	}

	private Notification notification() {
		return shadowOf( notificationMan ).getNotification( NOTIFICATION_ID );
	}

	private View shown() {
		// Applying the RemoteViews into a throwaway parent inflates a new view each time, so every
		// read reflects the notification as last posted.
		return notification().contentView.apply( App.get(), new FrameLayout( App.get() ) );
	}

	private String text( int id ) {
		return ( ( TextView ) shown().findViewById( id ) ).getText().toString();
	}

	/** Clicks a button of the notification and hands what it starts to the service, as the system does. */
	private void click( int button ) {
		shown().findViewById( button ).performClick();
		// The pending intent behind the button is only recorded, so it is delivered here with
		// startId 2, following the 1 used when the service was first started.
		service.onStartCommand( shadowOf( App.get() ).getNextStartedService(), 0, 2 );
	}

	@Test
	public void tappedTrackPlaysInTheNotification() throws Exception {
		tapTrack( 1 );

		assertEquals( "Second Wind", text( R.id.track ) );
		assertEquals( "The Samples", text( R.id.artist ) );
		assertEquals( View.VISIBLE, shown().findViewById( R.id.pause_button ).getVisibility() );
	}

	@Test
	public void buttonsAndTap() throws Exception {
		tapTrack( 1 );
		// The helper is expected to see the same player the service drives; otherwise isPlaying
		// would not follow the buttons below.
		MediaPlayerHelper player = new MediaPlayerHelper();

		click( R.id.pause_button );
		assertFalse( player.isPlaying() );
		assertEquals( View.VISIBLE, shown().findViewById( R.id.play_button ).getVisibility() );
		assertEquals( View.GONE, shown().findViewById( R.id.pause_button ).getVisibility() );

		click( R.id.next_button );
		// Next moves from row 1 to row 2 ("Third Act"), and playing resumes only once the UI queue
		// has run.
		Host.idleUntil( () -> player.isPlaying() );
		assertEquals( "Third Act", text( R.id.track ) );

		Intent opened = shadowOf( notification().contentIntent ).getSavedIntent();
		assertEquals( MusicDetail.class.getName(), opened.getComponent().getClassName() );
		assertEquals( "m3", opened.getStringExtra( IntentExtras.get( "guid" ) ) );
		ListView list = openMusic( opened ).findViewById( R.id.list );
		// Reopening with guid "m3" must mark the third row, position 2, as checked.
		assertEquals( 2, list.getCheckedItemPosition() );

		click( R.id.cancel_button );
		// Cancel removes the notification entirely, so its id now yields null.
		assertNull( notification() );
	}
}
