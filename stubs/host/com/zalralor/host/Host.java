/*
 * Serves stubs/feeds on localhost at the Home feed url's port, once per run; idleUntil returns
 * quietly after 200 rounds even if its condition never held.
 */
package com.zalralor.host;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.zalralor.config.ConfigManager;

import java.io.File;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

/**
 * The host's part of a run under Robolectric. It stands in for the app's feed server, which can't be
 * had: the files of stubs/feeds served over HTTP on this machine, on the port of the app's feed
 * urls. It also runs the UI thread while the app's worker threads load.
 */
public class Host {

	private static HttpServer server;

	public static synchronized void serveFeeds() throws Exception {
		if ( server != null ) {
			return;
		}
		int port = new URL( ConfigManager.get().getFeedUrl( "Home" ) ).getPort();
		server = HttpServer.create( new InetSocketAddress( "localhost", port ), 0 );
		server.createContext( "/", ( HttpExchange exchange ) -> {
			File file = new File( "stubs/feeds", exchange.getRequestURI().getPath() );
			if ( file.isFile() ) {
				byte[] body = Files.readAllBytes( file.toPath() );
				exchange.sendResponseHeaders( 200, body.length );
				exchange.getResponseBody().write( body );
			} else {
				exchange.sendResponseHeaders( 404, -1 );
			}
			exchange.close();
		} );
		server.start();
	}

	/**
	 * Runs the UI thread's queue until the condition holds, for ten seconds at most.
	 */
	public static void idleUntil( BooleanSupplier condition ) throws InterruptedException {
		for ( int i = 0; i < 200 && !condition.getAsBoolean(); i++ ) {
			Thread.sleep( 50 );
			shadowOf( Looper.getMainLooper() ).idle();
		}
	}
}
