/*
 * Both callbacks do nothing by default; MediaPlayerHelper calls them on every change.
 */
package com.zalralor.mediaplayer;

import com.zalralor.constants.MediaPlayerStates;

/**
 * Observers of MediaPlayerHelper override what they need.
 */
public abstract class MediaPlayerObserverAdapter {

	public void handleStateChanged( MediaPlayerStates state ) {}

	public void handleNetworkStateChanged( boolean isNetworkUp ) {}
}
