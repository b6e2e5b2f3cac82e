/*
 * Feed rows read by AbstractDataRowModel; read or parse failures throw from here.
 */
package com.zalralor.app_1697.recentactivity;

import com.zalralor.framework.AbstractDataRowModel;

public class RecentActivityModel extends AbstractDataRowModel {

	public RecentActivityModel( String url ) throws Exception {
		super( url );
	}
}
