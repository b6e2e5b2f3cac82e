/*
 * Feed rows read from the url by AbstractDataRowModel, nothing added.
 */
package com.zalralor.app_1697.menus;

import com.zalralor.framework.AbstractDataRowModel;

public class MenusItemModel extends AbstractDataRowModel {

	public MenusItemModel( String url ) throws Exception {
		super( url );
	}
}
