/*
 * Writes serialized objects to the app's private files through one shared instance and reports
 * success as a boolean. An ObjectInputStream over openFileInput with the same name reads the
 * object back.
 */
package com.zalralor.helpers;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.io.ObjectOutputStream;

public class FileSystemAccessor {

	public static final String TAG = FileSystemAccessor.class.getName();

	private static final FileSystemAccessor instance = new FileSystemAccessor();

	public static FileSystemAccessor get() {
		return instance;
	}

	/**
	 * Serializes the object to the file of that name in the app's files folder.
	 */
	public boolean putObjectToFile( String filename, Object object ) {
		// MODE_PRIVATE replaces any existing file of that name.
		try ( ObjectOutputStream out = new ObjectOutputStream(
				App.get().openFileOutput( filename, Context.MODE_PRIVATE ) ) ) {
			out.writeObject( object );
			return true;
		} catch ( IOException e ) {
			Log.e( TAG, Strings.build( new String[] { "could not write ", filename } ), e );
			return false;
		}
	}
}
