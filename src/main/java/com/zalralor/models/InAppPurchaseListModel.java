/*
 * Adds no members; every behavior is inherited from AbstractDataRowModel.
 */
package com.zalralor.models;

import com.zalralor.framework.AbstractDataRowModel;

public class InAppPurchaseListModel extends AbstractDataRowModel {

	/**
	 * Any exception from the superclass constructor reaches the caller unchanged.
	 */
	public InAppPurchaseListModel( String url ) throws Exception {
		super( url );
	}
}
