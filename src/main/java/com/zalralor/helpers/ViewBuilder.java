/*
 * Builds UI parts from feed data: window flags, a background image loaded on a worker thread, and
 * list adapters of row titles.
 */
package com.zalralor.helpers;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.zalralor.app_1697.R;
import com.zalralor.dataaccess.ImageAccess;
import com.zalralor.models.DataRow;

import java.util.ArrayList;
import java.util.List;

public class ViewBuilder {

	/**
	 * Dithering goes with the RGBA_8888 window format.
	 */
	public static void setWindowFlags( Activity activity ) {
		activity.getWindow().addFlags( WindowManager.LayoutParams.FLAG_DITHER );
	}

	/**
	 * Loads the image off the UI thread and sets it on the view.
	 */
	public static void backgroundImage( final String url, final ImageView view ) {
		// AsyncTask runs doInBackground off the main thread and onPostExecute back on it, so the
		// download never blocks the UI and the view is only touched on the main thread.
		new AsyncTask<Void, Void, Bitmap>() {
			@Override
			protected Bitmap doInBackground( Void... params ) {
				return ImageAccess.get().getImage( url );
			}

			@Override
			protected void onPostExecute( Bitmap result ) {
				// A failed load leaves the view's current image in place.
				if ( result != null ) {
					view.setImageBitmap( result );
				}
			}
		}.execute();
	}

	/**
	 * An adapter that lists the rows' titles in the given item layout.
	 */
	public static ArrayAdapter<String> titles( Context context, List<DataRow> rows, int itemLayout ) {
		List<String> titles = new ArrayList<String>();
		for ( DataRow row : rows ) {
			// Titles keep the rows' order, so list position i is rows.get(i); MusicDetail relies
			// on this to map taps and checks to rows.
			titles.add( row.getValue( R.string.K_TITLE ) );
		}
		return new ArrayAdapter<String>( context, itemLayout, titles );
	}
}
