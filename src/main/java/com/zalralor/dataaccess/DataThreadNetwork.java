/*
 * Runs as a worker thread that picks a data-row model class from a type string, builds it from a
 * URL, saves it to disk under a name taken from the key, and reports the outcome to an
 * OnNetworkDataListener. The constructor stores the request, and run() does all the work in order:
 * choose and build the model, write it to disk with one retry, then call onCacheReady or
 * onCacheError. Any exception thrown along the way goes to onException, which logs it and sends it
 * to onCacheError. Listener methods run on whichever thread executes run(), which is this worker
 * once start() is called.
 */
package com.zalralor.dataaccess;

import android.util.Log;

import com.zalralor.app_1697.attendees.AttendeesModel;
import com.zalralor.app_1697.badges.BadgesModel;
import com.zalralor.app_1697.badges.BadgesPreviewModel;
import com.zalralor.app_1697.categories.CategoriesModel;
import com.zalralor.app_1697.fanwall.CommentsModel;
import com.zalralor.app_1697.features.FeaturesModel;
import com.zalralor.app_1697.geofencing.GeoFencingModel;
import com.zalralor.app_1697.goldenticket.GoldenTicketModel;
import com.zalralor.app_1697.home.HomeModel;
import com.zalralor.app_1697.interactivemap.InteractiveMapModel;
import com.zalralor.app_1697.items.ExtrasModel;
import com.zalralor.app_1697.items.ItemsModel;
import com.zalralor.app_1697.locations.LocationsModel;
import com.zalralor.app_1697.menus.MenusItemModel;
import com.zalralor.app_1697.menus.MenusModel;
import com.zalralor.app_1697.menus.MenusSectionModel;
import com.zalralor.app_1697.music.DiscographyModel;
import com.zalralor.app_1697.music.MusicModel;
import com.zalralor.app_1697.news.NewsModel;
import com.zalralor.app_1697.photos.PhotocardsModel;
import com.zalralor.app_1697.photos.PhotosModel;
import com.zalralor.app_1697.polls.PollsModel;
import com.zalralor.app_1697.recentactivity.RecentActivityModel;
import com.zalralor.app_1697.sports.AthleteModel;
import com.zalralor.app_1697.topusers.TopUsersModel;
import com.zalralor.app_1697.tour.TourDetailModel;
import com.zalralor.app_1697.tour.TourGoingUsersModel;
import com.zalralor.app_1697.tour.TourModel;
import com.zalralor.app_1697.tour.TourPhotosModel;
import com.zalralor.app_1697.user.FriendsModel;
import com.zalralor.app_1697.user.MessagesModel;
import com.zalralor.app_1697.user.UserProfileModel;
import com.zalralor.app_1697.videos.LivestreamModel;
import com.zalralor.app_1697.videos.PlaylistModel;
import com.zalralor.app_1697.videos.UstreamModel;
import com.zalralor.app_1697.videos.VideosModel;
import com.zalralor.events.OnNetworkDataListener;
import com.zalralor.framework.AbstractDataRowModel;
import com.zalralor.helpers.FileSystemAccessor;
import com.zalralor.helpers.Strings;
import com.zalralor.helpers.Utils;
import com.zalralor.models.FavoritesModel;
import com.zalralor.models.InAppPurchaseListModel;
import com.zalralor.models.LinksModel;
import com.zalralor.models.SearchModel;
import com.zalralor.models.StoreModel;
import com.zalralor.models.UpdatesModel;

/**
 * One instance serves one request; the fields are set once in the constructor and only read
 * afterwards.
 */
public class DataThreadNetwork extends Thread {

	/**
	 * Used both as the log tag and as the first part of the thread name.
	 */
	public static final String TAG = DataThreadNetwork.class.getName();
	
	private String url;
	private String type;
	private OnNetworkDataListener callback;
	/**
	 * Becomes the cache file name and is handed back to the listener so it can match the reply to
	 * its request.
	 */
	private Integer key;
	/**
	 * Opaque value that is never inspected here, only passed back unchanged to every listener
	 * call.
	 */
	private Object arg;
	
	/**
	 * Stays null when the type matches no branch in run(), and that case is reported as an error.
	 */
	private AbstractDataRowModel dataModel;

	
	public DataThreadNetwork(
			String url, 
			String type,
			OnNetworkDataListener callback,
			Integer key,
			Object arg
			) { 
		// The thread name is built from TAG, an arrow and the type, so concurrent workers can be
		// told apart in logs.
		super(Strings.build(new String[]{ 
				TAG, 
				"->",
				type
				}));
		this.url = url;
		this.type = type;
		this.callback = callback;
		this.key = key;
		this.arg = arg;
	}
	
	/**
	 * The file write is finished, successful or not, before the listener is called, so a listener
	 * that reads the file back sees this run's data when the write succeeded.
	 */
	public void run() {
		

		try {
				
			// Matching is exact and case-sensitive, and several type strings share one model:
			// "FanWall", "Comments" and "CommentsReplies" all build a CommentsModel. A null type
			// throws NullPointerException here, which the generic catch turns into onCacheError.
			if ( type.equals("Roster") ) {
				
				dataModel = new AthleteModel(url);
				
			} else if ( type.equals("Attendees") ) {
				
				dataModel = new AttendeesModel(url);
				
			} else if ( type.equals("Badges")) {
				
				dataModel = new BadgesModel( url );
				
			} else if ( type.equals("BadgesDetail") ) {
				
				dataModel = new BadgesPreviewModel( url );
				
			} else if ( type.equals("Categories") ) {
				
				dataModel = new CategoriesModel( url );
				
			} else if ( type.equals("FanWall") || type.equals("Comments") || type.equals("CommentsReplies") ) {
				
				dataModel = new CommentsModel( url );
				
			} else if ( type.equals("Discography") || type.equals("DiscographyDetail") ) {
				
				dataModel = new DiscographyModel(  url );
				
			} else if ( type.equals("Extras") ) {
				
				dataModel = new ExtrasModel(  url );
				
			} else if ( type.equals("Favorites") ) {
				
				dataModel = new FavoritesModel(  url );
				
			} else if ( type.equals("Features") || type.equals("FeaturesCategories") ) {
				
				dataModel = new FeaturesModel(  url );
				
			} else if ( type.equals("Friends") ) {
				
				dataModel = new FriendsModel(  url );
				
			}  else if ( type.equals("GeoFencing") ) {
				
				dataModel = new GeoFencingModel(  url );
				
			} else if ( type.equals("GoldenTicketDialog") ) {
				
				dataModel = new GoldenTicketModel(  url );
				
			} else if ( type.equals("Home") ) {
				
				dataModel = new HomeModel(  url );
				
			} else if ( type.equals("Items") || type.equals("ItemsDetail") || type.equals("Speakers") || type.equals("Directory")) {
				
				dataModel = new ItemsModel(  url );
				
			} else if ( type.equals("InAppPurchaseList") ) {
				
				dataModel = new InAppPurchaseListModel(  url );
				
			} else if ( type.equals("Links") ) {
				
				dataModel = new LinksModel(  url );
				
			} else if ( type.equals("Livestream") ) {
				
				dataModel = new LivestreamModel(  url );
				
			} else if ( type.equals("Locations") || type.equals("LocationsDetail")  ) {
				
				dataModel = new LocationsModel(  url );
				
			} else if ( type.equals("Menus") ) {
				
				dataModel = new MenusModel(  url );
				
			} else if ( type.equals("MenusItemDetail") ) {
				
				dataModel = new MenusItemModel(  url );
				
			} else if ( type.equals("MenusSection") ) {
				
				dataModel = new MenusSectionModel(  url );
				
			} else if ( type.equals("Messages") || type.equals("MessagesReplies") ) {
				
				dataModel = new MessagesModel(  url );
				
			} else if ( type.equals("Music") || type.equals("MusicDetail") ) {
				
				dataModel = new MusicModel(  url );
				
			} else if ( type.equals("News") || type.equals("NewsDetail") || type.equals("Twitter") || type.equals("TwitterDetail")) {
				
				dataModel = new NewsModel(  url );
				
			} else if ( type.equals("PhotocardsGallery") ) {
				
				dataModel = new PhotocardsModel( url );
				
			} else if ( type.equals("Photos")  ) {
				
				dataModel = new PhotosModel( url );
				
			} else if ( type.equals("Playlist") ) {

				dataModel = new PlaylistModel(  url );
				
			} else if ( type.equals("Polls") || type.equals("PollsDetail") ) {
				
				dataModel = new PollsModel(  url );
				
			} else if ( type.equals("RecentActivity") ) {
				
				dataModel = new RecentActivityModel(  url );
				
			} else if ( type.equals("SearchResults") ) {
				
				dataModel = new SearchModel(  url );
				
			} else if ( type.equals("Store") ) {
				
				dataModel = new StoreModel(  url );
				
			} else if ( type.equals("TopUsers") ) {
				
				dataModel = new TopUsersModel( url );
				
			} else if ( type.equals("Tour") || type.equals("Sessions") ) {
				
				dataModel = new TourModel( url );
				
			} else if ( type.equals("TourGoingUsers") ) {
				
				dataModel = new TourGoingUsersModel( url );
				
			} else if ( type.equals("TourPhotos") ) {
				
				dataModel = new TourPhotosModel( url );
				
			} else if ( type.equals("TourDetail") ) {
				
				dataModel = new TourDetailModel( url );
			
			} else if ( type.equals("Updates") ) {
				
				dataModel = new UpdatesModel(  url );
				
			} else if ( type.equals("InteractiveMapPreload") ) {
			
				dataModel = new InteractiveMapModel(  url );
				
			} else if ( type.equals("UserProfile") || type.equals("UserAccount") ) {
			
				dataModel = new UserProfileModel(  url );
				
			} else if ( type.equals("Ustream") ) {

				dataModel = new UstreamModel(  url );
				
			} else if ( type.equals("Videos") || type.equals("VideosDetail") ) {

				dataModel = new VideosModel( url );
				
			}
			
			// String.valueOf on the Integer gives "42" for key 42, and "null" when key is null.
			String filename = String.valueOf(key);
			
			FileSystemAccessor files = FileSystemAccessor.get();
			// An unknown type writes nothing to disk but still reaches the null-model error below.
			if ( dataModel != null ) {
			
				// A failed write is retried once. If the second write also fails, the failure is
				// only logged and the code goes on, so the listener can still get onCacheReady
				// without a saved copy.
				boolean success = files.putObjectToFile(filename, dataModel);
				
				if(!success){
					
					Log.e(TAG, Strings.build(new String[]{"FAILURE PUT TO DISK. retrying for type -> ", dataModel.getClass().getName()}));
					
					if(!files.putObjectToFile(filename, dataModel)){
						
						Log.e(TAG, Strings.build(new String[]{"aborting for type -> ", dataModel.getClass().getName()}));
					}
				}
				
			}
			
			// With no listener, the only visible effect is the file write.
			if ( callback != null ) {
				if ( dataModel == null ) {
					
					// Reaching this branch means the type string had no matching branch in run().
					Log.e(TAG, Strings.build(new String[]{"DataModel is Null",", make sure the right model type (", type, ") was set."}));
					callback.onCacheError(new Exception("DataModel is Null"), key, url, type, arg);
					
				} else if ( Utils.isEmpty( dataModel.getData() ) && ! dataModel.isDataReadyForced() ) {
					
					// An empty result counts as an error unless the model reports
					// isDataReadyForced(), which lets a model be delivered as ready even with no
					// rows.
					callback.onCacheError(new Exception("Zero Records"), key, url, type, arg);
					
				} else {
					
					callback.onCacheReady(dataModel, key, url, type, arg);
					
				}
			}
			
		} catch ( ClassCastException e ) {
			
			// This catch comes before the generic one so class-cast failures are logged with the
			// type that caused them. Both paths still reach the listener the same way.
			onException(Strings.build(new String[]{"CLASS CAST EXCEPTION for type->", type}), e);
			
		} catch ( Exception e ) {
			
			onException("General Exception caught in DataThreadNetwork", e);
			
		}
		
	}
	
	/**
	 * Logs with the stack trace, then hands the exception itself, not a wrapper, to onCacheError
	 * along with the original key, url, type and arg.
	 */
	private void onException(String msg, Exception e) {
		
		Log.e(TAG, msg, e );
		
		if ( callback != null ) {
			
			callback.onCacheError(e, key, url, type, arg);
			
		}
		
	}
	
}
