/*
 * Holds one feed row's values, looked up through a string resource that names the key.
 */
package com.zalralor.models;

import com.zalralor.helpers.App;

import java.io.Serializable;
import java.util.HashMap;

/**
 * One row of a feed: its string values by key.
 */
public class DataRow implements Serializable {

	private final HashMap<String, String> values;

	public DataRow( HashMap<String, String> values ) {
		// The map is kept as given, not copied, so later changes to it show here.
		this.values = values;
	}

	/**
	 * The value under the key that the string resource resId names.
	 */
	public String getValue( int resId ) {
		// A key missing from the row gives null.
		return values.get( App.get().getString( resId ) );
	}
}
