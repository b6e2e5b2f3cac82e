/*
 * A single shared helper that fetches a picture from a url and decodes it to a Bitmap. It blocks
 * the calling thread, so ViewBuilder calls it from a background task.
 */
package com.zalralor.dataaccess;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class ImageAccess {

	public static final String TAG = ImageAccess.class.getName();

	private static final ImageAccess instance = new ImageAccess();

	public static ImageAccess get() {
		return instance;
	}

	/**
	 * Downloads and decodes the image, or gives null when it can't.
	 */
	public Bitmap getImage( String url ) {
		// try-with-resources closes the stream on success and on failure.
		try ( InputStream in = new URL( url ).openStream() ) {
			// decodeStream returns null when the bytes aren't an image, so callers see null then
			// too.
			return BitmapFactory.decodeStream( in );
		} catch ( IOException e ) {
			Log.w( TAG, "could not load " + url, e );
			return null;
		}
	}
}
