/*
 * Builds intent extra keys scoped by the app's package name.
 */
package com.zalralor.constants;

import com.zalralor.helpers.App;
import com.zalralor.helpers.Strings;

public class IntentExtras {

	/**
	 * The full extra key for a short name: the app's package, a dot and the name.
	 */
	public static String get( String name ) {
		// For the name guid, the key is the package name followed by .guid.
		return Strings.build( new String[] { App.get().getPackageName(), ".", name } );
	}
}
