/*
 * A feed model whose rows come from AbstractDataRowModel; it adds nothing.
 */
package com.zalralor.app_1697.music;

import com.zalralor.framework.AbstractDataRowModel;

public class DiscographyModel extends AbstractDataRowModel {

	public DiscographyModel( String url ) throws Exception {
		super( url );
	}
}
