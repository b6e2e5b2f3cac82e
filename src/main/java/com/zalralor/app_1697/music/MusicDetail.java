/*
 * Lists the music feed's track titles as single-choice rows and starts shared playback when one is
 * tapped. onCreate starts the feed load. onDataReady keeps the rows in tracks, fills the list and
 * marks the track whose guid came in the extras. onNewIntent runs the same check again, and that
 * check does nothing until tracks is set.
 */
package com.zalralor.app_1697.music;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.zalralor.app_1697.R;
import com.zalralor.constants.IntentExtras;
import com.zalralor.dataaccess.DataThreadNetwork;
import com.zalralor.framework.AbstractActivity;
import com.zalralor.framework.AbstractDataRowModel;
import com.zalralor.helpers.ViewBuilder;
import com.zalralor.mediaplayer.MediaPlayerHelper;
import com.zalralor.models.DataRow;

import java.util.List;

/**
 * The music feed's tracks; a tap plays the feed from that track. Opened with a guid extra, as the
 * playback notification opens it, it checks that track.
 */
public class MusicDetail extends AbstractActivity implements AdapterView.OnItemClickListener {

	/**
	 * The cache key for this feed, kept apart from Home's 1.
	 */
	private static final Integer CACHE_KEY = 2;

	private ListView list;
	private List<DataRow> tracks;

	@Override
	public void onCreate( Bundle savedInstanceState ) {
		super.onCreate( savedInstanceState );
		setContentView( R.layout.screen );
		list = findViewById( R.id.list );
		// Single choice lets checkPlayingTrack show one row as checked.
		list.setChoiceMode( ListView.CHOICE_MODE_SINGLE );
		list.setOnItemClickListener( this );
		serviceUrl = confMan.getFeedUrl( "MusicDetail" );

		new DataThreadNetwork( serviceUrl, "MusicDetail", this, CACHE_KEY, null ).start();
	}

	@Override
	protected void onNewIntent( Intent intent ) {
		super.onNewIntent( intent );
		checkPlayingTrack();
	}

	@Override
	public void onDataReady( Object data, String type, Object additionalInfo ) {
		tracks = ( ( AbstractDataRowModel ) data ).getData();
		list.setAdapter( ViewBuilder.titles( this, tracks, android.R.layout.simple_list_item_single_choice ) );
		checkPlayingTrack();
	}

	private void checkPlayingTrack() {
		String guid = extras == null ? null : extras.getString( IntentExtras.get( "guid" ) );
		// Nothing is marked before the feed arrives or when there is no guid extra; onDataReady
		// runs this again once rows exist.
		if ( tracks == null || guid == null ) {
			return;
		}
		for ( int i = 0; i < tracks.size(); i++ ) {
			// Titles keep the rows' order, so index i here is row i of the list. When guids
			// repeat, each match is checked in turn, and in single-choice mode the last one stays
			// checked.
			if ( guid.equals( tracks.get( i ).getValue( R.string.K_GUID ) ) ) {
				list.setItemChecked( i, true );
			}
		}
	}

	@Override
	public void onItemClick( AdapterView<?> parent, View view, int position, long id ) {
		// Hands the whole track list to the shared player, starting at the tapped row, so the rows
		// after it follow when next is used.
		new MediaPlayerHelper().play( tracks, position );
	}
}
