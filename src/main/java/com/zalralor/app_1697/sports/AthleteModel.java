/*
 * A feed model whose rows come from AbstractDataRowModel; it adds nothing.
 */
package com.zalralor.app_1697.sports;

import com.zalralor.framework.AbstractDataRowModel;

public class AthleteModel extends AbstractDataRowModel {

	public AthleteModel( String url ) throws Exception {
		super( url );
	}
}
