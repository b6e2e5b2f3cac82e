/*
 * Feed rows read from the url by AbstractDataRowModel, nothing added.
 */
package com.zalralor.app_1697.videos;

import com.zalralor.framework.AbstractDataRowModel;

public class UstreamModel extends AbstractDataRowModel {

	public UstreamModel( String url ) throws Exception {
		super( url );
	}
}
