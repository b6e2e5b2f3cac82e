/*
 * Feed rows read by AbstractDataRowModel; read or parse failures throw from here.
 */
package com.zalralor.app_1697.goldenticket;

import com.zalralor.framework.AbstractDataRowModel;

public class GoldenTicketModel extends AbstractDataRowModel {

	public GoldenTicketModel( String url ) throws Exception {
		super( url );
	}
}
