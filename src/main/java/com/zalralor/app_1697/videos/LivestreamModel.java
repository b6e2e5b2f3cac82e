/*
 * A feed model that only passes its url to AbstractDataRowModel.
 */
package com.zalralor.app_1697.videos;

import com.zalralor.framework.AbstractDataRowModel;

public class LivestreamModel extends AbstractDataRowModel {

	public LivestreamModel( String url ) throws Exception {
		super( url );
	}
}
