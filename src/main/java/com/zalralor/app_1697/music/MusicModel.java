/*
 * A feed model whose rows come from AbstractDataRowModel; it adds nothing.
 */
package com.zalralor.app_1697.music;

import com.zalralor.framework.AbstractDataRowModel;

public class MusicModel extends AbstractDataRowModel {

	public MusicModel( String url ) throws Exception {
		super( url );
	}
}
