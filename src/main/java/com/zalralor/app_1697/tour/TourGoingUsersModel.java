/*
 * Feed rows read by AbstractDataRowModel; read or parse failures throw from here.
 */
package com.zalralor.app_1697.tour;

import com.zalralor.framework.AbstractDataRowModel;

public class TourGoingUsersModel extends AbstractDataRowModel {

	public TourGoingUsersModel( String url ) throws Exception {
		super( url );
	}
}
