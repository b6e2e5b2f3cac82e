/*
 * The model built for the Home type; its rows come from AbstractDataRowModel.
 */
package com.zalralor.app_1697.home;

import com.zalralor.framework.AbstractDataRowModel;

public class HomeModel extends AbstractDataRowModel {

	public HomeModel( String url ) throws Exception {
		super( url );
	}
}
