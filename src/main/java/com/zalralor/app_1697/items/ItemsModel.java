/*
 * Feed rows read from the url by AbstractDataRowModel, nothing added.
 */
package com.zalralor.app_1697.items;

import com.zalralor.framework.AbstractDataRowModel;

public class ItemsModel extends AbstractDataRowModel {

	public ItemsModel( String url ) throws Exception {
		super( url );
	}
}
