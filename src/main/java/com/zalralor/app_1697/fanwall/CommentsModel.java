/*
 * A feed model whose rows come from AbstractDataRowModel; it adds nothing.
 */
package com.zalralor.app_1697.fanwall;

import com.zalralor.framework.AbstractDataRowModel;

public class CommentsModel extends AbstractDataRowModel {

	public CommentsModel( String url ) throws Exception {
		super( url );
	}
}
