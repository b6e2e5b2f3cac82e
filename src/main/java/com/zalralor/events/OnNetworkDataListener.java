/*
 * Receives the model or exception of a network load, with the load's parameters.
 */
package com.zalralor.events;

public interface OnNetworkDataListener {

	void onCacheReady( Object data, Integer key, String url, String type, Object arg );

	void onCacheError( Exception e, Integer key, String url, String type, Object arg );
}
