/*
 * A single shared handler for options-menu clicks that acts only on the action bar's home item.
 */
package com.zalralor.helpers;

import android.app.Activity;
import android.content.Intent;
import android.view.MenuItem;

import com.zalralor.app_1697.home.Home;

public class MenuHelper {

	private static final MenuHelper instance = new MenuHelper();

	public static MenuHelper get() {
		return instance;
	}

	/**
	 * The action bar's home item takes the user back to Home, clearing the screens above it. Other
	 * items are left alone.
	 */
	public void handleMenuOption( MenuItem item, Activity activity ) {
		if ( item.getItemId() == android.R.id.home ) {
			Intent intent = new Intent( activity, Home.class );
			// CLEAR_TOP finishes the screens above an existing Home, so Back won't return to them;
			// with no Home in the stack, a new one starts.
			intent.addFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP );
			activity.startActivity( intent );
		}
	}
}
