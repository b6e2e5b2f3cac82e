/*
 * Serves as the base Activity for the app's screens. onCreate sets the window pixel format, caches
 * the app context and screen orientation, loads ConfigManager and MenuHelper, applies window flags
 * and reads categoryId from the intent extras. Later lifecycle callbacks pause, resume and destroy
 * the ad network, open and close a SessionTracker session when serviceUrl is set, and report
 * foreground and background changes. Cache callbacks from DataThreadNetwork arrive on its worker
 * thread and are posted through a Handler to onDataReady and onDataError, which do nothing here
 * until a subclass overrides them.
 */
package com.zalralor.framework;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;

import com.zalralor.adnetwork.AdNetworkHelper;
import com.zalralor.adnetwork.IAdNetwork;
import com.zalralor.app_1697.R;
import com.zalralor.config.ConfigManager;
import com.zalralor.constants.IntentExtras;
import com.zalralor.events.OnDataReadyListener;
import com.zalralor.events.OnNetworkDataListener;
import com.zalralor.helpers.App;
import com.zalralor.helpers.MenuHelper;
import com.zalralor.helpers.Strings;
import com.zalralor.helpers.Utils;
import com.zalralor.helpers.ViewBuilder;
import com.zalralor.session.Session;
import com.zalralor.session.SessionTracker;

public abstract class AbstractActivity extends Activity
		implements OnDataReadyListener, OnNetworkDataListener {

	public static final String TAG_ABS_ACTIVITY = AbstractActivity.class
			.getName();

	protected boolean initialized;
	protected Context context;
	protected String serviceUrl;
	protected String categoryId;
	protected ConfigManager confMan;
	/**
	 * Created while the activity object is constructed, so it is bound to that thread's Looper,
	 * the UI thread for an activity, and posted runnables run there.
	 */
	protected Handler handler = new Handler();
	/**
	 * Stays null until a subclass calls initAdNetwork(), and every use checks for null, so screens
	 * without ads simply skip these calls.
	 */
	protected IAdNetwork adNetwork;

	private MenuHelper menuHelper;
	private Session session;

	protected boolean isPaused;
	protected int currentOrientation;
	protected ImageView backgroundImageView;

	protected Bundle extras;

	@Override
	public void onCreate( Bundle savedInstanceState ) {

		super.onCreate( savedInstanceState );

		Log.i( TAG_ABS_ACTIVITY, Strings.build( new String[] { "onCreate() for ",
				getClass().getSimpleName() } ) );

		getWindow().setFormat( PixelFormat.RGBA_8888 );

		context = App.get();
		currentOrientation = Utils.getScreenOrientation();

		String concreteClass = getClass().getSimpleName();

		initConfigManager();

		// The exclusion is matched on the simple class name, so renaming that popup class would
		// change which windows get these flags.
		if ( !concreteClass.equals( "NotificationServicePopup" ) ) {
			ViewBuilder.setWindowFlags( this );
		}

		processExtras();
	}

	@Override
	protected void onNewIntent( Intent intent ) {
		Log.i( TAG_ABS_ACTIVITY, Strings.build( new String[] {
				"Receiving new Intent via onNewIntent() in class: ",
				this.getClass().getSimpleName() } ) );
		// setIntent must come first, because processExtras reads getIntent() and would otherwise
		// see the old intent.
		setIntent( intent );
		processExtras();
	}

	/**
	 * When the new intent has no extras, categoryId keeps its previous value rather than being
	 * reset. It falls back to "0" only when it is still null.
	 */
	private void processExtras() {
		extras = getIntent().getExtras();
		if ( extras != null ) {
			categoryId = extras.getString( IntentExtras.get( "categoryId" ) );
		}
		if ( categoryId == null ) {
			categoryId = "0";
		}
	}

	protected void initConfigManager() {
		confMan = ConfigManager.get();
		if ( confMan == null ) {
			confMan = ConfigManager.get();
		}

		menuHelper = MenuHelper.get();
	}

	/**
	 * Subclasses must call this themselves. Until they do, requestAd, pause, resume and destroy do
	 * nothing for ads.
	 */
	protected void initAdNetwork() {
		adNetwork = AdNetworkHelper.getAdNetwork( this );
	}

	protected void requestAd() {
		if ( adNetwork != null ) {
			adNetwork.requestAd();
		}
	}

	/*
	 * When hosted inside an AbstractTabActivityII, the options menu is built
	 * by the tab parent.
	 */
	/** {@inheritDoc} */
	@Override
	public boolean onCreateOptionsMenu( Menu menu ) {
		Activity parent = getParent();
		if ( parent instanceof AbstractTabActivityII ) {
			return parent.onCreateOptionsMenu( menu );
		} else {
			return super.onCreateOptionsMenu( menu );
		}
	}

	/**
	 * Delegates to MenuHelper
	 */
	@Override
	public boolean onOptionsItemSelected( MenuItem item ) {
		// The result of handleMenuOption is ignored, and the superclass result is always what gets
		// returned.
		menuHelper.handleMenuOption( item, this );
		// fall back on inherited behavior
		return super.onOptionsItemSelected( item );
	}

	@Override
	public void onConfigurationChanged( Configuration newConfig ) {

		super.onConfigurationChanged( newConfig );

		// For a core configuration, portrait orientation is requested again on every configuration
		// change.
		if ( confMan != null && confMan.isCore() ) {
			setRequestedOrientation( ActivityInfo.SCREEN_ORIENTATION_PORTRAIT );
		}
	}

	/** {@inheritDoc} */
	@Override
	protected void onPause() {
		super.onPause();

		isPaused = true;
		if ( adNetwork != null ) {
			adNetwork.pause();
		}
	}

	/** {@inheritDoc} */
	@Override
	protected void onResume() {
		super.onResume();

		Utils.accelerometerCheck( this );

		isPaused = false;
		if ( adNetwork != null ) {
			adNetwork.resume();
		}

		if ( !getClass().getSimpleName().equals( "NotificationServicePopup" ) ) {
			App.applicationToForegroundCheck();
		}
	}

	@Override
	protected void onStart() {
		super.onStart();

		// A session starts only if the subclass set serviceUrl before onStart, typically in
		// onCreate.
		if ( !Utils.isEmpty( serviceUrl ) ) {
			session = SessionTracker.get().newSession( serviceUrl, getClass() );
		}
	}

	@Override
	protected void onStop() {
		super.onStop();

		// This closes the session opened in onStart, and the foreground check in onResume is
		// matched here by the background check.
		if ( session != null ) {
			SessionTracker.get().stopSession( session );
		}

		if ( !getClass().getSimpleName().equals( "NotificationServicePopup" ) ) {
			App.applicationToBackgroundCheck();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		if ( adNetwork != null ) {
			adNetwork.destroy();
		}
	}

	/*********************************************
	 * Default no-op implementations of OnDataReadyListener
	 * 
	 * Concrete classes should provide implementations for all methods that apply
	 ******************************************************************************/
	
	@Override
	public void onDataReady( Object data ) {}

	@Override
	public void onDataReady( Object data, String type ) {}

	@Override
	public void onDataReady( Object data, String type, Object additionalInfo ) {}
	
	@Override
	public void onDataError( Exception e ) {}

	@Override
	public void onDataError( Exception e, String type ) {}

	@Override
	public void onDataError( Exception e, String type, Object additionalInfo ) {}

	/**
	 * DataThreadNetwork calls these on its own thread: they are posted to the UI thread.
	 */
	@Override
	public void onCacheReady( final Object data, Integer key, String url, final String type, final Object arg ) {
		// key and url are dropped, and arg reaches the subclass as additionalInfo of the
		// three-argument onDataReady.
		handler.post( new Runnable() {
			public void run() {
				onDataReady( data, type, arg );
			}
		} );
	}

	@Override
	public void onCacheError( final Exception e, Integer key, String url, final String type, final Object arg ) {
		handler.post( new Runnable() {
			public void run() {
				onDataError( e, type, arg );
			}
		} );
	}
	
	
	/****************************** 
	 * the following methods are for modules that contain background images;
	 * subclasses override only the relevant methods to support a background.
	 ************************/
	public boolean hasBackgroundImage() {
		// Stays false unless a subclass overrides getBackgroundImageUrl to return a non-empty
		// value.
		return ! Utils.isEmpty( getBackgroundImageUrl() );
	}

	protected String getBackgroundImageUrl() {
		return "";
	}
	
	/**
	 * Call this after setContentView, with a layout that contains R.id.background_image, because
	 * the lookup needs the inflated view.
	 */
	protected void initBackground() {

		if ( hasBackgroundImage() ) {
			backgroundImageView = findViewById( R.id.background_image );
			ViewBuilder.backgroundImage( getBackgroundImageUrl(), backgroundImageView );
		}
	}

}
