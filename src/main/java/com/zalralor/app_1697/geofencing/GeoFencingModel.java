/*
 * A feed model that only passes its url to AbstractDataRowModel.
 */
package com.zalralor.app_1697.geofencing;

import com.zalralor.framework.AbstractDataRowModel;

public class GeoFencingModel extends AbstractDataRowModel {

	public GeoFencingModel( String url ) throws Exception {
		super( url );
	}
}
