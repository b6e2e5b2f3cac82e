/*
 * Subclass of AbstractDataRowModel with no fields or methods added.
 */
package com.zalralor.models;

import com.zalralor.framework.AbstractDataRowModel;

public class SearchModel extends AbstractDataRowModel {

	/**
	 * Construction fails exactly when the superclass constructor throws for url.
	 */
	public SearchModel( String url ) throws Exception {
		super( url );
	}
}
