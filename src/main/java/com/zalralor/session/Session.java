/*
 * Records the url, screen class and start time that SessionTracker uses to time a visit.
 */
package com.zalralor.session;

/**
 * One visit of a screen to its url.
 */
public class Session {

	final String url;
	final Class screen;
	final long start;

	Session( String url, Class screen, long start ) {
		this.url = url;
		this.screen = screen;
		this.start = start;
	}
}
