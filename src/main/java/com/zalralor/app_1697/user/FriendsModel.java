/*
 * A feed model that only passes its url to AbstractDataRowModel.
 */
package com.zalralor.app_1697.user;

import com.zalralor.framework.AbstractDataRowModel;

public class FriendsModel extends AbstractDataRowModel {

	public FriendsModel( String url ) throws Exception {
		super( url );
	}
}
