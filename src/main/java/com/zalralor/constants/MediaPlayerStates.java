/*
 * The values passed to observers' handleStateChanged.
 */
package com.zalralor.constants;

public enum MediaPlayerStates {
	IDLE, LOADING, PLAYING, PAUSED, COMPLETED, REFRESH_TITLE, DESTROYED, SHOW_NEXT, HIDE_NEXT
}
