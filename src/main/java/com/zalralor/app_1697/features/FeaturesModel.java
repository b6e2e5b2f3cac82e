/*
 * Feed rows read from the url by AbstractDataRowModel, nothing added.
 */
package com.zalralor.app_1697.features;

import com.zalralor.framework.AbstractDataRowModel;

public class FeaturesModel extends AbstractDataRowModel {

	public FeaturesModel( String url ) throws Exception {
		super( url );
	}
}
