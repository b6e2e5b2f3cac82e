/*
 * A feed model that only passes its url to AbstractDataRowModel.
 */
package com.zalralor.app_1697.menus;

import com.zalralor.framework.AbstractDataRowModel;

public class MenusModel extends AbstractDataRowModel {

	public MenusModel( String url ) throws Exception {
		super( url );
	}
}
