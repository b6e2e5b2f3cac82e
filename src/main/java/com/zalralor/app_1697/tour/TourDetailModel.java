/*
 * A feed model that only passes its url to AbstractDataRowModel.
 */
package com.zalralor.app_1697.tour;

import com.zalralor.framework.AbstractDataRowModel;

public class TourDetailModel extends AbstractDataRowModel {

	public TourDetailModel( String url ) throws Exception {
		super( url );
	}
}
