/*
 * Declares nothing beyond a constructor forwarding to AbstractDataRowModel.
 */
package com.zalralor.models;

import com.zalralor.framework.AbstractDataRowModel;

public class LinksModel extends AbstractDataRowModel {

	/**
	 * The url is passed on untouched, with no checks here.
	 */
	public LinksModel( String url ) throws Exception {
		super( url );
	}
}
