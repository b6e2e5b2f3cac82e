/*
 * Any screen or service can create a helper and control the same static player and playlist. The
 * first helper for an App object builds the player, its listeners and a connectivity receiver.
 * play loads a list and calls playItem, whose prepareAsync later fires onPrepared to start sound.
 * Observers hear LOADING, PLAYING, PAUSED, COMPLETED and SHOW_NEXT or HIDE_NEXT as they happen,
 * and network changes through handleNetworkStateChanged.
 */
package com.zalralor.mediaplayer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.util.Log;

import com.zalralor.app_1697.R;
import com.zalralor.constants.MediaPlayerStates;
import com.zalralor.helpers.App;
import com.zalralor.models.DataRow;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Every instance drives the one shared MediaPlayer and playlist of the application, and tells the
 * shared observers each state as it happens.
 */
public class MediaPlayerHelper {

	public static final String TAG = MediaPlayerHelper.class.getName();

	/**
	 * The application the current player was made for; a different App object causes a fresh
	 * player.
	 */
	private static App owner;
	private static MediaPlayer player;
	private static final List<DataRow> playlist = new ArrayList<DataRow>();
	private static final List<MediaPlayerObserverAdapter> observers = new ArrayList<MediaPlayerObserverAdapter>();
	/**
	 * The index in playlist of the current item; playNextItem steps on from it.
	 */
	private static int position;

	public MediaPlayerHelper() {
		// Locking on the class keeps two helpers made at once from both building a player.
		synchronized ( MediaPlayerHelper.class ) {
			// One player for each application object.
			if ( owner != App.get() ) {
				owner = App.get();
				createPlayer();
			}
		}
	}

	private void createPlayer() {
		// Clearing drops the items and observers left from an earlier App object.
		playlist.clear();
		observers.clear();
		player = new MediaPlayer();
		player.setOnPreparedListener( new MediaPlayer.OnPreparedListener() {
			@Override
			public void onPrepared( MediaPlayer mp ) {
				// Sound starts only once the async prepare has finished.
				mp.start();
				notifyObservers( MediaPlayerStates.PLAYING );
			}
		} );
		player.setOnCompletionListener( new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion( MediaPlayer mp ) {
				// Completion only notifies; nothing here moves on to the next track.
				notifyObservers( MediaPlayerStates.COMPLETED );
			}
		} );
		owner.registerReceiver( new BroadcastReceiver() {
			@Override
			public void onReceive( Context context, Intent intent ) {
				// The extra is true when no network is left, and its absence counts as connected.
				boolean isNetworkUp = !intent.getBooleanExtra( ConnectivityManager.EXTRA_NO_CONNECTIVITY, false );
				if ( !isNetworkUp ) {
					// Losing the network pauses playback before observers hear of it.
					pause();
				}
				// Iterating a copy lets an observer unregister itself inside its callback without
				// a ConcurrentModificationException.
				for ( MediaPlayerObserverAdapter observer : new ArrayList<MediaPlayerObserverAdapter>( observers ) ) {
					observer.handleNetworkStateChanged( isNetworkUp );
				}
			}
		}, new IntentFilter( ConnectivityManager.CONNECTIVITY_ACTION ) );
	}

	public void registerObserver( MediaPlayerObserverAdapter observer ) {
		// An observer added twice gets every call twice, and each remove takes away one copy.
		observers.add( observer );
	}

	public void unRegisterObserver( MediaPlayerObserverAdapter observer ) {
		observers.remove( observer );
	}

	private void notifyObservers( MediaPlayerStates state ) {
		for ( MediaPlayerObserverAdapter observer : new ArrayList<MediaPlayerObserverAdapter>( observers ) ) {
			observer.handleStateChanged( state );
		}
	}

	/**
	 * Sets the playlist, plays it from that position and starts the notification service.
	 */
	public void play( List<DataRow> items, int start ) {
		playlist.clear();
		playlist.addAll( items );
		// A 3-track list sends SHOW_NEXT, while a single track sends HIDE_NEXT.
		notifyObservers( playlist.size() > 1 ? MediaPlayerStates.SHOW_NEXT : MediaPlayerStates.HIDE_NEXT );
		owner.startService( new Intent( owner, MediaPlayerNotificationService.class ) );
		playItem( start );
	}

	private void playItem( int index ) {
		// position is set before the load, so it points at the item even if setDataSource fails.
		position = index;
		try {
			// reset returns the player to idle, which setDataSource needs before it takes a new
			// source.
			player.reset();
			// An index outside the list throws IndexOutOfBoundsException, which the catch below
			// does not take; only IOException is caught.
			player.setDataSource( playlist.get( index ).getValue( R.string.K_URL ) );
			notifyObservers( MediaPlayerStates.LOADING );
			player.prepareAsync();
		} catch ( IOException e ) {
			Log.e( TAG, "could not play item " + index, e );
		}
	}

	/**
	 * The next track; after the last, the first.
	 */
	public void playNextItem() {
		if ( !playlist.isEmpty() ) {
			// This wraps around: in a 3-item list, position 2 goes to 0.
			playItem( ( position + 1 ) % playlist.size() );
		}
	}

	public boolean isPlaying() {
		return player.isPlaying();
	}

	public void togglePlay() {
		if ( isPlaying() ) {
			pause();
		} else {
			player.start();
			notifyObservers( MediaPlayerStates.PLAYING );
		}
	}

	public void pause() {
		// Only a playing player is paused, so a repeated call sends no second PAUSED.
		if ( isPlaying() ) {
			player.pause();
			notifyObservers( MediaPlayerStates.PAUSED );
		}
	}

	public DataRow getCurrentPlayingItem() {
		// This throws when the playlist is empty.
		return playlist.get( position );
	}

	public int getPlaylistCount() {
		return playlist.size();
	}
}
