/*
 * A feed model whose rows come from AbstractDataRowModel; it adds nothing.
 */
package com.zalralor.app_1697.items;

import com.zalralor.framework.AbstractDataRowModel;

public class ExtrasModel extends AbstractDataRowModel {

	public ExtrasModel( String url ) throws Exception {
		super( url );
	}
}
