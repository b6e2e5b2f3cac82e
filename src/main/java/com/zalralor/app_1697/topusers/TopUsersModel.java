/*
 * Feed rows read from the url by AbstractDataRowModel, nothing added.
 */
package com.zalralor.app_1697.topusers;

import com.zalralor.framework.AbstractDataRowModel;

public class TopUsersModel extends AbstractDataRowModel {

	public TopUsersModel( String url ) throws Exception {
		super( url );
	}
}
