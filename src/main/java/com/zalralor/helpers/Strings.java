/*
 * Text helpers that join parts and read a whole stream into a string.
 */
package com.zalralor.helpers;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class Strings {

	/**
	 * Joins the parts in order.
	 */
	public static String build( String[] parts ) {
		StringBuilder builder = new StringBuilder();
		// A null part appends the text null.
		for ( String part : parts ) {
			builder.append( part );
		}
		return builder.toString();
	}

	/**
	 * Reads the stream to its end as UTF-8 text and closes it.
	 */
	public static String read( InputStream in ) throws IOException {
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int count;
			// Reads in 4096-byte chunks until read returns -1.
			while ( ( count = in.read( buffer ) ) != -1 ) {
				out.write( buffer, 0, count );
			}
			// Decoding once at the end keeps multi-byte characters intact when they are split
			// across chunks.
			return out.toString( "UTF-8" );
		} finally {
			// The stream is closed even when reading fails.
			in.close();
		}
	}
}
