/*
 * Feed rows read from the url by AbstractDataRowModel, nothing added.
 */
package com.zalralor.app_1697.badges;

import com.zalralor.framework.AbstractDataRowModel;

public class BadgesModel extends AbstractDataRowModel {

	public BadgesModel( String url ) throws Exception {
		super( url );
	}
}
