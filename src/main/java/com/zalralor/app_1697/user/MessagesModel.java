/*
 * A feed model whose rows come from AbstractDataRowModel; it adds nothing.
 */
package com.zalralor.app_1697.user;

import com.zalralor.framework.AbstractDataRowModel;

public class MessagesModel extends AbstractDataRowModel {

	public MessagesModel( String url ) throws Exception {
		super( url );
	}
}
