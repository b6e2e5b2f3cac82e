/*
 * Shows and controls a playback notification from an Android service, and holds a Wi-Fi lock while
 * it is shown. An inner observer registered on MediaPlayerHelper receives state changes and
 * rebuilds, refreshes or removes one foreground notification to match. Taps on the notification's
 * play, pause, next and cancel buttons return as intents to onStartCommand, which drives the
 * helper, whose state callbacks then refresh the notification. mBuilder, notification and
 * notificationPlayer are shared state: createNotification must set up the builder before any
 * rebuild, and a null notification means nothing is shown, so most update paths do nothing until a
 * PLAYING state creates it.
 */
package com.zalralor.mediaplayer;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.support.v4.app.NotificationCompat;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import com.zalralor.app_1697.R;
import com.zalralor.app_1697.home.Home;
import com.zalralor.app_1697.music.MusicDetail;
import com.zalralor.constants.IntentExtras;
import com.zalralor.constants.MediaPlayerStates;
import com.zalralor.dataaccess.ImageAccess;
import com.zalralor.framework.AbstractService;
import com.zalralor.helpers.App;
import com.zalralor.helpers.Strings;
import com.zalralor.helpers.Utils;
import com.zalralor.helpers.Versions;
import com.zalralor.models.DataRow;

public class MediaPlayerNotificationService extends AbstractService {
    public static final String TAG			= MediaPlayerNotificationService.class.getName();
    public static final String ACTION_CANCEL = "com.zalralor.app_1697.ACTION_CANCEL";
    public static final String ACTION_PLAY = "com.zalralor.app_1697.ACTION_PLAY";
    public static final String ACTION_PAUSE = "com.zalralor.app_1697.ACTION_PAUSE";
    public static final String ACTION_NEXT = "com.zalralor.app_1697.ACTION_NEXT";
    
    /**
     * Custom layout for the expanded player, created once and reused, so later visibility and text
     * changes apply to the same views.
     */
    private RemoteViews		notificationPlayer;
	private MediaPlayerHelper mediaPlayerHelper;
    /**
     * Last built notification; null means none is posted, and the observer's handlers check this
     * before touching it.
     */
    private Notification	notification;
    private NotificationCompat.Builder mBuilder;
    private NotificationManager notificationMan;
	/**
	 * Acquired when the notification is first created and released in removeNotification, so it is
	 * held only while playback is shown.
	 */
	private WifiManager.WifiLock 		wifiLock;
    private MediaPlayerObserverImpl observer = new MediaPlayerObserverImpl();
    
	@Override
	public void onCreate() {
		super.onCreate();
		mediaPlayerHelper = new MediaPlayerHelper();
		// The observer must be registered before any command arrives, or state changes would never
		// rebuild the notification.
		mediaPlayerHelper.registerObserver(observer);
		notificationMan = (NotificationManager) App.get().getSystemService(Context.NOTIFICATION_SERVICE);
		Log.d(TAG, "onCreate()");
    }

    @Override
    public void onDestroy() {
        // Drops the foreground notification and releases the Wi-Fi lock before the observer is
        // unregistered.
        removeNotification();
        mediaPlayerHelper.unRegisterObserver(observer);
        stopSelf();
        super.onDestroy();
    }
    
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
    	super.onStartCommand(intent, flags, startId);
    	
    	// START_STICKY lets the system restart the service with a null intent, so the intent is
    	// checked before reading its action.
    	if (intent != null) {
    		String action = intent.getAction();
    		
    		// Play and pause only toggle when the current state differs, so a repeated tap (for
    		// example two PLAY intents) cannot flip playback back off.
    		if (ACTION_PLAY.equals(action)) {
    			if (!mediaPlayerHelper.isPlaying()) {
					mediaPlayerHelper.togglePlay();
				}
        	} else if (ACTION_PAUSE.equals(action)) {
    			if (mediaPlayerHelper.isPlaying()) {
					mediaPlayerHelper.togglePlay();
				}
        	} else if (ACTION_NEXT.equals(action)) {
        		mediaPlayerHelper.playNextItem();
        	} else if (ACTION_CANCEL.equals(action)) {
        		mediaPlayerHelper.pause();
        		removeNotification();
        	}
    	}
    	
    	return Service.START_STICKY;
    }
    
    /**
     * Maps each player state to a notification change; all methods run against the outer service's
     * shared fields.
     */
    private class MediaPlayerObserverImpl extends MediaPlayerObserverAdapter {
    	
    	@Override
        public void handleStateChanged(MediaPlayerStates state) {
			Log.d(TAG, "********* New Play State " + state.toString());
			switch (state) {
			case PLAYING :
				makeControlsForPlayingState();
				break;
			case LOADING :
				makeControlsForLoadingState();
				break;
			case COMPLETED :
			case PAUSED :
				makeControlsForPausedState();
				break;
			case IDLE :
				makeControlsForPausedState();
				break;
			// REFRESH_TITLE rebuilds from the current item, while DESTROYED swaps in the loading
			// placeholder or removes the notification.
			case REFRESH_TITLE :
				updatePlayerContent(false);
				break;
			case DESTROYED :
				updatePlayerContent(true);
				break;
			case SHOW_NEXT :
				showNextControls();
				break;
			case HIDE_NEXT :
				hideNextControls();
				break;
				
			default :
				makeControlsForLoadingState();
				break;
			}
        }

        @Override
        public void handleNetworkStateChanged(boolean isNetworkUp) {
            makeControlsForPausedState();
            removeNotification();
        }

        private void hideNextControls() {
        	if (notificationPlayer != null) {
				notificationPlayer.setViewVisibility(R.id.next_button, View.GONE);
				updateNotification();
			}
		}

		private void showNextControls() {
			if (notificationPlayer != null) {
				notificationPlayer.setViewVisibility(R.id.next_button, View.VISIBLE);
				updateNotification();
			}
		}
		
		/**
		 * With clear set, the branch where Versions.minHoneycomb() is true keeps the notification
		 * but shows the loading placeholder; the other branch removes it. Without clear, it
		 * rebuilds from the current item and reposts.
		 */
		private void updatePlayerContent(boolean clear) {
			if (notification != null) {
				if (clear) {
					if (Versions.minHoneycomb()) {
						clearNotification();
					} else {
						removeNotification();
					}
				} else {
					buildNotification();
					updateNotification();
				}
			}
		}

		private void makeControlsForLoadingState() {
			updatePlayerContent(true);
        }

        /**
         * On the branch where Versions.minHoneycomb() is false there is no custom layout, so the
         * notification is removed instead of switched to a play button.
         */
        private void makeControlsForPausedState() {
        	if (notification != null) {
        		if (Versions.minHoneycomb()) {
            		showPlay();
                    updateNotification();
        		} else {
        			removeNotification();
        		}
			}
        }

        /**
         * The first PLAYING state creates and posts the notification; later ones switch the button
         * to pause and rebuild the content.
         */
        private void makeControlsForPlayingState() {
            if (notification == null) {
                createNotification();
            } else if (Versions.minHoneycomb()) {
            	showPause();
            	updatePlayerContent(false);
            }
        }
    }
    
    /**
     * Play and pause share one slot: exactly one of the two buttons is visible at a time.
     */
    private void showPlay() {
    	if(notificationPlayer != null){
    		notificationPlayer.setViewVisibility(R.id.pause_button, View.GONE);
        	notificationPlayer.setViewVisibility(R.id.play_button, View.VISIBLE);
    	}
    }
    
    private void showPause() {
    	if(notificationPlayer != null){
    		notificationPlayer.setViewVisibility(R.id.play_button, View.GONE);
        	notificationPlayer.setViewVisibility(R.id.pause_button, View.VISIBLE);
    	}
    }

    /**
     * Requires mBuilder to exist, so it only works after createNotification; it reads guid, title,
     * artist and thumbnail from the item the helper is playing.
     */
    private void buildNotification() {
        DataRow currentItem = mediaPlayerHelper.getCurrentPlayingItem();
        String guid = currentItem.getValue(R.string.K_GUID);
        String songTitle = currentItem.getValue(R.string.K_TITLE);
        String artist = currentItem.getValue(R.string.K_ARTIST);
        String thumbUrl = currentItem.getValue(R.string.K_THUMBNAIL);
        CharSequence tickerText = buildTickerText(artist, songTitle);
        mBuilder.setTicker(tickerText);

        if (Versions.minHoneycomb()) {
            mBuilder.setContent(buildNotificationPlayer(artist, songTitle, thumbUrl));
        } else {
            mBuilder.setContentTitle(tickerText);
            mBuilder.setContentText(artist);
        }

        // Activity opened when the notification is tapped.
        Class screen = prefMan.getBoolean("has_music_section") ? MusicDetail.class : Home.class;
        Intent notificationIntent = new Intent(this, screen);
        notificationIntent.putExtra(IntentExtras.get("guid"), guid);
        notificationIntent.putExtra(IntentExtras.get("artist"), artist);
        notificationIntent.putExtra(IntentExtras.get("song"), songTitle);
        // FLAG_UPDATE_CURRENT replaces the extras of an existing matching PendingIntent, so a tap
        // opens the screen for the song shown now and not an earlier one.
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

        PendingIntent contentIntent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        mBuilder.setContentIntent(contentIntent);
        notification = mBuilder.build();
    }

    /**
     * Rebuilds the notification with the loading text and an empty artist and passes a null
     * thumbnail, so no download starts.
     */
    private void clearNotification() {
        if (Versions.minHoneycomb()) {
            mBuilder.setContent(buildNotificationPlayer("", getString(R.string.loading), null));
        } else {
            mBuilder.setContentTitle(getString(R.string.loading));
            mBuilder.setContentText("");
        }

        notification = mBuilder.build();
        updateNotification();
    }
    
    /**
     * Passes seven pieces in order: the now_playing string, title, hyphen and artist, each
     * separated by a single space.
     */
    private String buildTickerText(String artist, String songTitle) {
        return Strings.build(new String[]{getResources().getString(R.string.now_playing), " ", songTitle, " ", "-", " ", artist});
	}

    private RemoteViews buildNotificationPlayer(String artist, String songTitle, String thumbUrl) {
        // Reuses the existing RemoteViews so that visibility set by showNextControls or
        // hideNextControls persists across rebuilds.
        if (notificationPlayer == null) {
            notificationPlayer = new RemoteViews(getApplicationContext().getPackageName(), R.layout.notification_player);
        }

        notificationPlayer.setTextViewText(R.id.track, songTitle);
        notificationPlayer.setTextViewText(R.id.artist, artist);
        notificationPlayer.setImageViewResource(R.id.thumbnail, R.drawable.notification_icon);

        // The default icon is set first; a non-empty URL starts a download that replaces it later.
        if (!Utils.isEmpty(thumbUrl)) {
            new DownloadThumbnail().execute(thumbUrl);
        }

		if (mediaPlayerHelper.isPlaying()) {
			showPause();
		} else {
			showPlay();
		}
		
        // The next button is shown only with more than one item: a count of 1 hides it, 2 shows
        // it.
        if (mediaPlayerHelper.getPlaylistCount() > 1) {
        	notificationPlayer.setViewVisibility(R.id.next_button, View.VISIBLE);
		} else {
			notificationPlayer.setViewVisibility(R.id.next_button, View.GONE);
		}

        // Play Button
        Intent playIntent = new Intent(this, MediaPlayerNotificationService.class);
        playIntent.setAction(ACTION_PLAY);
        // Each button uses request code 0, but the four intents differ by action, so they stay
        // separate PendingIntents and do not overwrite each other.
        PendingIntent playPendingIntent = PendingIntent.getService(this, 0, playIntent, 0);
        notificationPlayer.setOnClickPendingIntent(R.id.play_button, playPendingIntent);
        
        // Pause Button
        Intent pauseIntent = new Intent(this, MediaPlayerNotificationService.class);
        pauseIntent.setAction(ACTION_PAUSE);
        PendingIntent pausePendingIntent = PendingIntent.getService(this, 0, pauseIntent, 0);
        notificationPlayer.setOnClickPendingIntent(R.id.pause_button, pausePendingIntent);
        
        // Next Button
		Intent nextIntent = new Intent(this, MediaPlayerNotificationService.class);
        nextIntent.setAction(ACTION_NEXT);
        PendingIntent nextPendingIntent = PendingIntent.getService(this, 0, nextIntent, 0);
        notificationPlayer.setOnClickPendingIntent(R.id.next_button, nextPendingIntent);

        // Cancel Button
        Intent closeIntent = new Intent(this, MediaPlayerNotificationService.class);
        closeIntent.setAction(ACTION_CANCEL);
        PendingIntent closePendingIntent = PendingIntent.getService(this, 0, closeIntent, 0);
        notificationPlayer.setOnClickPendingIntent(R.id.cancel_button, closePendingIntent);
        
        return notificationPlayer;
    }

	/**
	 * Creates the builder used by every later rebuild, marks it ongoing, then posts it in
	 * foreground mode.
	 */
	private void createNotification() {
		try {
			mBuilder = new NotificationCompat.Builder(this);
			mBuilder.setSmallIcon(R.drawable.notification_icon);
		    mBuilder.setWhen(System.currentTimeMillis());
			mBuilder.setOngoing(true);
		    
			buildNotification();
			// TAG.hashCode() is the single notification ID used by startForeground, notify and
			// cancel, so all of them address the same notification.
			startForeground(TAG.hashCode(), notification);

			WifiManager wifiMan = (WifiManager) getSystemService(Context.WIFI_SERVICE);
			// The lock is acquired only if not already held.
			wifiLock = wifiMan.createWifiLock(WifiManager.WIFI_MODE_FULL, "mediaPlayerServiceLock");
			if (!wifiLock.isHeld()) {
				wifiLock.acquire();
			}

		} catch (Exception e) {
			Log.e(TAG, "Error in createNotification", e);
		}
    }

    private void removeNotification() {
        stopForeground(true);
        // Cancelling by the same ID clears a notification that notify may have posted outside
        // foreground mode.
        notificationMan.cancel(TAG.hashCode());
        notification = null;

		if (wifiLock != null && wifiLock.isHeld()) {
			wifiLock.release();
		}
    }
    
    /**
     * Reposts under the shared ID so the existing notification is updated in place and no second
     * one is added.
     */
    private void updateNotification() {
        if (notification != null) {
            notificationMan.notify(TAG.hashCode(), notification);
        }
    }
    
    /**
     * Fetches the thumbnail off the main thread; the result is applied on the main thread in
     * onPostExecute.
     */
    private class DownloadThumbnail extends AsyncTask<String, Void, Bitmap> {
        @Override
        protected Bitmap doInBackground(String... params) {
            return ImageAccess.get().getImage(params[0]);
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            // The notification may have been removed while the image downloaded, so the bitmap is
            // applied only if both the notification and the layout still exist.
            if (result != null && (notificationPlayer != null) && notification != null) {
                notificationPlayer.setImageViewBitmap(R.id.thumbnail, result);
                updateNotification();
            }
        }
    }
}
