/*
 * Feed rows read from the url by AbstractDataRowModel, nothing added.
 */
package com.zalralor.app_1697.tour;

import com.zalralor.framework.AbstractDataRowModel;

public class TourPhotosModel extends AbstractDataRowModel {

	public TourPhotosModel( String url ) throws Exception {
		super( url );
	}
}
