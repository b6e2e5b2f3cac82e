/*
 * Feed rows read by AbstractDataRowModel; read or parse failures throw from here.
 */
package com.zalralor.app_1697.menus;

import com.zalralor.framework.AbstractDataRowModel;

public class MenusSectionModel extends AbstractDataRowModel {

	public MenusSectionModel( String url ) throws Exception {
		super( url );
	}
}
