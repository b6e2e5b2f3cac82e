/*
 * A feed model whose rows come from AbstractDataRowModel; it adds nothing.
 */
package com.zalralor.app_1697.attendees;

import com.zalralor.framework.AbstractDataRowModel;

public class AttendeesModel extends AbstractDataRowModel {

	public AttendeesModel( String url ) throws Exception {
		super( url );
	}
}
