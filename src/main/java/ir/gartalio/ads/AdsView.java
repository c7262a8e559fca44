/*
 * WebView used as a banner. When it is inflated from XML with a code attribute, it starts the
 * first AdsGeta request, which later pushes an image URL and a click link into it. The image is
 * rendered as a minimal HTML page, and a touch that ends inside the view opens the stored link.
 * onMeasure sizes the banner from the screen width with a fixed 468 by 60 aspect ratio.
 */
package ir.gartalio.ads;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

public class AdsView extends WebView {
	
	/**
	 * Target opened on tap; it stays null until setlink is called, and while it is null the touch
	 * listener passes events on.
	 */
	private String adlink;
	SharedPreferences preferences;
	Context con;

	/**
	 * Unlike the XML constructor, this one reads no attributes, so it starts no request, attaches
	 * no touch listener and makes no styling changes.
	 */
	public AdsView(Context context) {
		super(context);
		con=context;
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The incoming measure specs are not consulted, and the size comes only from the display.
		// Example: a 1080 by 1920 phone in portrait takes the non-tablet portrait branch, giving a
		// width of (int)(1080*0.85)=918 and a height of 918*60/468=117.
		int x=getdevicex();
		int y=getdevicey();
		// Below 480 px the banner takes the full width; for example, a width of 320 gives a height
		// of 320*60/468=41.
		if(x<480){
			this.setMeasuredDimension(x, (x * 60)/468);
		}else{
			if(x<620){
				this.setMeasuredDimension((int)(x * 0.9), ((int)(x * 0.9) * 60)/468);
			}else if(x<1081){
				if(istablet()){
					if(x>y){
						this.setMeasuredDimension((int)(x * 0.5), ((int)(x * 0.5) * 60)/468);
					}else{
						this.setMeasuredDimension((int)(x * 0.7), ((int)(x * 0.7) * 60)/468);
					}
				}else{
					if(x>y){
						this.setMeasuredDimension((int)(x * 0.5), ((int)(x * 0.5) * 60)/468);
					}else{
						this.setMeasuredDimension((int)(x * 0.85), ((int)(x * 0.85) * 60)/468);
					}
				}
			}else{
				if(istablet()){
					if(x>y){
						this.setMeasuredDimension((int)(x * 0.5), ((int)(x * 0.5) * 60)/468);
					}else{
						this.setMeasuredDimension((int)(x * 0.7), ((int)(x * 0.7) * 60)/468);
					}
				}else{
					if(x>y){
						this.setMeasuredDimension((int)(x * 0.5), ((int)(x * 0.5) * 60)/468);
					}else{
						this.setMeasuredDimension((int)(x * 0.85), ((int)(x * 0.85) * 60)/468);
					}
				}
			}
		}
	}
	
	public AdsView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// code for reading attributes
		readAttrs(context, attrs);
		con=context;
		// make clear WebView
		this.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY); 
		this.setVerticalScrollBarEnabled(false);
		this.setHorizontalScrollBarEnabled(false);
		this.setBackgroundColor(Color.TRANSPARENT);
        //set link action 
		this.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent m) {

				// The rect is in parent coordinates, so the event's local coordinates are shifted
				// by left and top before comparing, which checks that the finger lifted inside the
				// view.
				Rect hitRect = new Rect(v.getLeft(), v.getTop(), v.getRight(),
						v.getBottom());
				// Only ACTION_UP counts, so a tap opens the link once, when the finger lifts,
				// rather than on every move.
				boolean hit = (m.getAction() == MotionEvent.ACTION_UP)
						& hitRect.contains((int) m.getX() + v.getLeft(),
								(int) m.getY() + v.getTop());

				if (adlink != null & hit) {
					Uri uri = Uri.parse(adlink);
					Intent intent = new Intent(Intent.ACTION_VIEW, uri);
					getContext().startActivity(intent);
					return true;
				} else
					return false;
			}
		});
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
	}

	private void readAttrs(Context context, AttributeSet attrs) {
		// read application properties
		String code = attrs.getAttributeValue(null, "code");
		if (code != null) {
			// application title
			PackageManager pm = context.getPackageManager();
			ApplicationInfo ai = null;
			try {
				ai= pm.getApplicationInfo(context.getPackageName(), 0);
			} catch (final PackageManager.NameNotFoundException e) {
			}
			// Falls back to "(unknown)" as the application name when the package lookup throws.
			String applicationName = (String) (ai != null ? pm
					.getApplicationLabel(ai) : "(unknown)");
			// network info
			TelephonyManager manager = (TelephonyManager) context
					.getSystemService(context.TELEPHONY_SERVICE);
			// make query & call ads
			new AdsGeta(context, this, code, "s=" + Uri.encode(code)
					+ "&a=" + Uri.encode(android.os.Build.VERSION.RELEASE)
					+ "&b=" + Uri.encode(String.valueOf(android.os.Build.VERSION.SDK_INT))
					+ "&c=" + Uri.encode(android.os.Build.BRAND)
					+ "&d=" + Uri.encode(android.os.Build.MODEL)
					+ "&e=" + Uri.encode(applicationName)
					+ "&f=1.0"
					+ "&g=" + Uri.encode(context.getPackageName())
					+ "&h=" + Uri.encode(manager.getSimOperatorName())
					+ "&i=" + Uri.encode(manager.getNetworkCountryIso())
					).execute();
		}

	}

	// render ads in webview
	public void setimage(String imglinnk) {
		// The image URL is HTML-escaped before it goes into the src attribute, so quotes in it
		// cannot end the attribute, and width 100% scales the image to the banner width.
		String data="<html><body style=\"overflow:hidden; margin: 0 auto; padding: 0; text-align: center;\">"
				 + "<img alt=\"\" style=\" margin: 0 auto; width:100%;\" src=\""
				 + TextUtils.htmlEncode(imglinnk)+"\"> </body></html>";
		 String mime="text/html";
		 String encoding="utf-8";
		 this.loadDataWithBaseURL(null, data, mime, encoding, null);
	}
	
	public void setlink(String adlink) {
		this.adlink = adlink;
	}
	
	private int getdevicex(){
		DisplayMetrics displayMetrics = con.getResources().getDisplayMetrics();
		return displayMetrics.widthPixels;
	}
	
	private int getdevicey(){
		DisplayMetrics displayMetrics = con.getResources().getDisplayMetrics();
		return displayMetrics.heightPixels;
	}
	
	private int dpToPx(int dp) {
		DisplayMetrics displayMetrics = getContext().getResources().getDisplayMetrics();
	    int px = Math.round(dp * (displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT)); 
	    return px;
	}

	private boolean istablet() {
		// A device counts as a tablet when its screen size bucket is large or xlarge.
		return ((getResources().getConfiguration().screenLayout
				& Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) |
				((getResources().getConfiguration().screenLayout
						& Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE);
	}
}
