/*
 * A feed model whose rows come from AbstractDataRowModel; it adds nothing.
 */
package com.zalralor.app_1697.tour;

import com.zalralor.framework.AbstractDataRowModel;

public class TourModel extends AbstractDataRowModel {

	public TourModel( String url ) throws Exception {
		super( url );
	}
}
