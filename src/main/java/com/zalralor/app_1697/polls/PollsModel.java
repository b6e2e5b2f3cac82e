/*
 * Feed rows read from the url by AbstractDataRowModel, nothing added.
 */
package com.zalralor.app_1697.polls;

import com.zalralor.framework.AbstractDataRowModel;

public class PollsModel extends AbstractDataRowModel {

	public PollsModel( String url ) throws Exception {
		super( url );
	}
}
