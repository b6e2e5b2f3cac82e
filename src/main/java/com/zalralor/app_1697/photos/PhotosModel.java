/*
 * A feed model whose rows come from AbstractDataRowModel; it adds nothing.
 */
package com.zalralor.app_1697.photos;

import com.zalralor.framework.AbstractDataRowModel;

public class PhotosModel extends AbstractDataRowModel {

	public PhotosModel( String url ) throws Exception {
		super( url );
	}
}
