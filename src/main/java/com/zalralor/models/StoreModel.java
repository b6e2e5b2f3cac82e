/*
 * Inherits everything from AbstractDataRowModel; only the constructor is declared.
 */
package com.zalralor.models;

import com.zalralor.framework.AbstractDataRowModel;

public class StoreModel extends AbstractDataRowModel {

	/**
	 * Forwards url unchanged and rethrows whatever the superclass throws.
	 */
	public StoreModel( String url ) throws Exception {
		super( url );
	}
}
