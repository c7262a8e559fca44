/*
 * Fetches ad settings from a remote endpoint on a background thread, feeds them into an AdsView,
 * and then schedules itself to run again. onPreExecute blanks and hides the view, and
 * doInBackground requests JSON and copies fields from its ads array into this task. onPostExecute,
 * on the UI thread, sets the image and link, shows the view after a delay, and after timeReset
 * starts a new task with a shorter query. The chain stops once the view is no longer attached to a
 * window.
 */
package ir.gartalio.ads;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdsGeta extends AsyncTask<Void, Void, Boolean>{
	// String for receive JSON
	private static String baseUrl="http://memarket.biz/mobilerespond.aspx?";
	private String url;
	// JSON things
	private static final String TAG_ADS = "ads";
	private static final String TAG_Link = "link";
	private static final String TAG_IMAGE = "image";
	private static final String TAG_TIMERESET = "timeReset";
	private static final String TAG_DELAYTIME = "delaytime";
	private static final String TAG_STATUS = "status";
	// ads info
	private String ad_link;
	private String ad_image;
	/**
	 * Defaults to 5000 ms, so a failed or empty response still schedules the next request five
	 * seconds later.
	 */
	private int ad_timeReset=5000;
	private int ad_delaytime;
	private boolean ad_status;
	// for jump
	Handler handler = new Handler();
	Handler showHandler = new Handler();
	// JSONArray
	JSONArray ads = null;
	// adsview
	AdsView adsView;
	// activity context
	Context activitycon;
	// application code
	private String code;
	
	public AdsGeta(Context con, AdsView adsView, String code, String query) {
		this.activitycon = con;
		this.adsView = adsView;
		this.code = code;
		// make url for comunicate with server
		this.url = baseUrl + query;
	}
	
	@Override
	protected void onPreExecute() {
        super.onPreExecute();
        adsView.loadUrl("about:blank");
	    adsView.setVisibility(View.GONE);	
	}
	
	@Override
	protected Boolean doInBackground(Void... arg0) {
		// Creating service handler class instance
		Adssh sh = new Adssh();
		// Making a request to url and getting response
		String jsonStr = sh.makeServiceCall(url, 1);
		if (jsonStr != null) {
            try {
            	JSONObject jsonObj = new JSONObject(jsonStr);
            	// Getting JSON Array node
            	ads = jsonObj.getJSONArray(TAG_ADS);
            	// looping through all ads
            	for (int i = 0; i < ads.length(); i++) {
            		JSONObject c = ads.getJSONObject(i);
            		ad_link = c.getString(TAG_Link);
            		ad_image = c.getString(TAG_IMAGE);
            		ad_timeReset = c.getInt(TAG_TIMERESET);
            		ad_delaytime = c.getInt(TAG_DELAYTIME);
            		ad_status = c.getBoolean(TAG_STATUS);
	                }
            } catch (JSONException e) {
            e.printStackTrace();
            }
        } else {
            Log.e("Gartalio Ads", "Couldn't get any data");
        }
		// ad_status starts false, so a null response, a parse error before any status is read, or
		// an empty array returns false and no ad is shown.
		return ad_status;
	}

	@Override
	protected void onPostExecute(Boolean result) {
		if (result) {
			super.onPostExecute(result);
			// set image in adsview
			adsView.setimage(ad_image);
			// set link in adsview
			adsView.setlink(ad_link);
			showHandler.postDelayed(new Runnable() { @Override public void run(){ 
				adsView.setVisibility(View.VISIBLE);
			} 
			}, ad_delaytime); // delay in millis
		}
		// here is run again after timeReset and refresh counterAds, while the view is in a window
		handler.postDelayed(new Runnable() { @Override public void run(){ 
			// A null window token means the view has been detached, for example after its activity
			// has gone, and returning here ends the refresh cycle.
			if (adsView.getWindowToken() == null) return;
			adsView.setVisibility(View.GONE);
			// The follow-up query carries only the code and the package name, not the device
			// details sent by the first request.
			new AdsGeta(activitycon, adsView, code, "s="
			        + Uri.encode(code) + "&g="
			        + Uri.encode(activitycon.getPackageName())).execute();
			} 
		}, ad_timeReset); // delay in millis
	}

	
}
