/*
 * Row model whose behavior comes entirely from AbstractDataRowModel.
 */
package com.zalralor.models;

import com.zalralor.framework.AbstractDataRowModel;

public class FavoritesModel extends AbstractDataRowModel {

	/**
	 * Hands url straight to the superclass, letting its exceptions propagate.
	 */
	public FavoritesModel( String url ) throws Exception {
		super( url );
	}
}
