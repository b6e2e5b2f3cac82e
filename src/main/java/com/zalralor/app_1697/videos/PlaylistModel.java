/*
 * A feed model whose rows come from AbstractDataRowModel; it adds nothing.
 */
package com.zalralor.app_1697.videos;

import com.zalralor.framework.AbstractDataRowModel;

public class PlaylistModel extends AbstractDataRowModel {

	public PlaylistModel( String url ) throws Exception {
		super( url );
	}
}
