/*
 * Feed rows read from the url by AbstractDataRowModel, nothing added.
 */
package com.zalralor.app_1697.user;

import com.zalralor.framework.AbstractDataRowModel;

public class UserProfileModel extends AbstractDataRowModel {

	public UserProfileModel( String url ) throws Exception {
		super( url );
	}
}
