/*
 * Feed rows read from the url by AbstractDataRowModel, nothing added.
 */
package com.zalralor.app_1697.news;

import com.zalralor.framework.AbstractDataRowModel;

public class NewsModel extends AbstractDataRowModel {

	public NewsModel( String url ) throws Exception {
		super( url );
	}
}
