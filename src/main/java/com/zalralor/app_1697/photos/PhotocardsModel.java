/*
 * A feed model that only passes its url to AbstractDataRowModel.
 */
package com.zalralor.app_1697.photos;

import com.zalralor.framework.AbstractDataRowModel;

public class PhotocardsModel extends AbstractDataRowModel {

	public PhotocardsModel( String url ) throws Exception {
		super( url );
	}
}
