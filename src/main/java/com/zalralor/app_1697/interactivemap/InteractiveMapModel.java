/*
 * A feed model that only passes its url to AbstractDataRowModel.
 */
package com.zalralor.app_1697.interactivemap;

import com.zalralor.framework.AbstractDataRowModel;

public class InteractiveMapModel extends AbstractDataRowModel {

	public InteractiveMapModel( String url ) throws Exception {
		super( url );
	}
}
