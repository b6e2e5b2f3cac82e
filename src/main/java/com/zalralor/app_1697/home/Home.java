/*
 * Shows the Home feed's row titles in a plain list and sets up the ad and background image.
 * onCreate asks the config for the feed url and starts a DataThreadNetwork load; the rows reach
 * onDataReady, which builds the list adapter from them.
 */
package com.zalralor.app_1697.home;

import android.os.Bundle;
import android.widget.ListView;

import com.zalralor.app_1697.R;
import com.zalralor.dataaccess.DataThreadNetwork;
import com.zalralor.framework.AbstractActivity;
import com.zalralor.framework.AbstractDataRowModel;
import com.zalralor.helpers.ViewBuilder;

/**
 * The launcher screen: the home feed's titles over the background image, with an ad.
 */
public class Home extends AbstractActivity {

	/**
	 * The cache key for this feed, kept apart from MusicDetail's 2 so the two feeds never share a
	 * cache entry.
	 */
	private static final Integer CACHE_KEY = 1;

	private ListView list;

	@Override
	public void onCreate( Bundle savedInstanceState ) {
		super.onCreate( savedInstanceState );
		setContentView( R.layout.screen );
		list = findViewById( R.id.list );
		// If the config has no Home entry, this is an empty string.
		serviceUrl = confMan.getFeedUrl( "Home" );

		initAdNetwork();
		requestAd();
		initBackground();
		new DataThreadNetwork( serviceUrl, "Home", this, CACHE_KEY, null ).start();
	}

	@Override
	protected String getBackgroundImageUrl() {
		return confMan.getBackgroundImageUrl();
	}

	@Override
	public void onDataReady( Object data, String type, Object additionalInfo ) {
		// The data is the model built for the Home type, so the cast to the base model type holds.
		list.setAdapter( ViewBuilder.titles( this, ( ( AbstractDataRowModel ) data ).getData(),
				android.R.layout.simple_list_item_1 ) );
	}
}
