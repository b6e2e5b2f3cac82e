/*
 * A feed model that only passes its url to AbstractDataRowModel.
 */
package com.zalralor.app_1697.badges;

import com.zalralor.framework.AbstractDataRowModel;

public class BadgesPreviewModel extends AbstractDataRowModel {

	public BadgesPreviewModel( String url ) throws Exception {
		super( url );
	}
}
