/*
 * Base of every feed model. The constructor downloads the url, parses the top-level JSON array and
 * turns each object into a DataRow of string values, keeping the array's order. Subclasses only
 * pass the url. The model is Serializable, so a whole model can be written to a file and read
 * back.
 */
package com.zalralor.framework;

import com.zalralor.helpers.Strings;
import com.zalralor.models.DataRow;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * A feed read from its url: a JSON array of objects, each object one row of string values.
 * A url that can't be read, or text of another form, throws out of the constructor.
 */
public abstract class AbstractDataRowModel implements Serializable {

	private final ArrayList<DataRow> data = new ArrayList<DataRow>();

	public AbstractDataRowModel( String url ) throws Exception {
		JSONArray rows = new JSONArray( Strings.read( new URL( url ).openStream() ) );
		// An empty array gives an empty list, not an error.
		for ( int i = 0; i < rows.length(); i++ ) {
			JSONObject row = rows.getJSONObject( i );
			HashMap<String, String> values = new HashMap<String, String>();
			// The map holds one entry for each key of the object.
			for ( Iterator<String> keys = row.keys(); keys.hasNext(); ) {
				String key = keys.next();
				values.put( key, row.getString( key ) );
			}
			data.add( new DataRow( values ) );
		}
	}

	public List<DataRow> getData() {
		return data;
	}

	public boolean isDataReadyForced() {
		// Always false here; subclasses may override it.
		return false;
	}
}
