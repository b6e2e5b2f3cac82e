/*
 * Feed rows read by AbstractDataRowModel; read or parse failures throw from here.
 */
package com.zalralor.app_1697.categories;

import com.zalralor.framework.AbstractDataRowModel;

public class CategoriesModel extends AbstractDataRowModel {

	public CategoriesModel( String url ) throws Exception {
		super( url );
	}
}
