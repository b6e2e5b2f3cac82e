/*
 * The four calls a screen makes on the ad network object it holds.
 */
package com.zalralor.adnetwork;

public interface IAdNetwork {

	void requestAd();

	void pause();

	void resume();

	void destroy();
}
