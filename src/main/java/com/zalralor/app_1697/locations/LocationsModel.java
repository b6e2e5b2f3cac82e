/*
 * A feed model whose rows come from AbstractDataRowModel; it adds nothing.
 */
package com.zalralor.app_1697.locations;

import com.zalralor.framework.AbstractDataRowModel;

public class LocationsModel extends AbstractDataRowModel {

	public LocationsModel( String url ) throws Exception {
		super( url );
	}
}
