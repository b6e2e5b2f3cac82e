/*
 * Thin AbstractDataRowModel subclass; all behavior comes from that parent.
 */
package com.zalralor.models;

import com.zalralor.framework.AbstractDataRowModel;

public class UpdatesModel extends AbstractDataRowModel {

	/**
	 * Delegates entirely to the superclass constructor, which may throw Exception.
	 */
	public UpdatesModel( String url ) throws Exception {
		super( url );
	}
}
