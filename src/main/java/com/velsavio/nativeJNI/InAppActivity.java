/*
 * Base activity that hosts the game's GL view and the ad and offer dialogs, while subclasses
 * supply ids, keys, texts and actions through the abstract hooks. onCreate publishes the instance
 * in cocojava.activity and starts a GLSurfaceView drawn by CocoJNI. It then connects to Tapjoy and
 * asks for a featured app, which arrives later in getFeaturedAppResponse and feeds
 * showTJOfferDialog. The ad switch lives in the ADS preferences, written by
 * cocojava.permanentlyRemoveAds and read by getAdsDisabled. The dialogs here build views, so
 * engine calls reach them through cocojava, which posts them to the UI thread.
 */
package com.velsavio.nativeJNI;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.webkit.WebView;

import com.mopub.mobileads.MoPubInterstitial;
import com.tapjoy.TapjoyConnect;
import com.tapjoy.TapjoyFeaturedAppNotifier;
import com.tapjoy.TapjoyFeaturedAppObject;

public abstract class InAppActivity extends Activity implements TapjoyFeaturedAppNotifier {
	
	/**
	 * Preference file and int key for the ad switch: 1 once ads are paid off, read as 0 when never
	 * written.
	 */
	static final String ADS_PREFS = "ADS";
	static final String ADS_DISABLED = "ADS_DISABLED";
	
	/**
	 * Set to this activity in onCreate and null before that.
	 */
	protected Context mContext;
	protected GLSurfaceView mGLView;
	/**
	 * Screen width in pixels from the display metrics, read once in onCreate.
	 */
	protected int mWidth;
	protected int mLastBigAdType;
	/**
	 * Stays null until Tapjoy answers getFeaturedApp, and a later answer replaces it.
	 */
	protected TapjoyFeaturedAppObject mFeaturedApObject;
	
	/**
	 * These switches start false or 0 here. This class only reads
	 * mUSE_ADS_INTERSTITIAL_FULLSCREEN, and cocojava clears mUSE_ADS.
	 */
	protected boolean mHAS_RETINA;
	protected boolean mMinimumResolutionSD;
	protected boolean mUSE_ADS;
	protected boolean mConstantAd;
	protected boolean mUSE_ADS_INTERSTITIAL_BANNER;
	protected boolean mUSE_ADS_INTERSTITIAL_FULLSCREEN;
	protected boolean mUSE_ADS_VERTICAL;
	protected float mUSE_ADS_VERTICAL_BANNER_OFFSET;
	
	/**
	 * The hooks below are each subclass's part: ad unit ids, keys, dialog texts and the actions
	 * behind the dialog buttons.
	 */
	protected abstract String getBase64EncodedPublicKey();
	protected abstract void showChartboostInterstitialAd();
	/**
	 * Reached on the UI thread from cocojava.callGetJar, with the engine's arguments unchanged,
	 * including its callback and self handles.
	 */
	protected abstract void callGetJar(String itemID, boolean managed, int price, String title, int callback, int self, int showDialog);
	protected abstract int getJarRecommendedPrice(int price);
	protected abstract String getMoPubGameplayBannerId();
	protected abstract String getMoPubMenuBannerId();
	protected abstract String getMoPubInterstitialBannerId();
	protected abstract String getMoPubFullScreenInterstitialId();
	protected abstract String getMoPubBannerId();
	protected abstract String getMoPubInterstitialId();
	protected abstract String getAppId();
	protected abstract String getSecretKey();
	protected abstract String getFullAppURI();
	protected abstract String getFullVersionGameImageId();
	protected abstract String getTapJoyHtmlOffer(TapjoyFeaturedAppObject featApObj);
	protected abstract String getUpSellDialogTitle();
	protected abstract String getUpSellDialogMessage();
	protected abstract void getUpSellDialogAction();
	protected abstract String getTapjoyOfferDialogTitle(TapjoyFeaturedAppObject featuredAppObject);
	protected abstract String getTapjoyOfferDialogMessage(TapjoyFeaturedAppObject featuredAppObject);
	protected abstract String getAnalyticsID();
	protected abstract void callRemoveAds();
	protected abstract void showInterstitial();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		mWidth = getResources().getDisplayMetrics().widthPixels;
		// Published before the GL thread exists, so engine calls routed through cocojava find this
		// activity. A later activity overwrites it.
		cocojava.activity = this;
		
		mGLView = new GLSurfaceView(this);
		// setRenderer starts the GL thread and may be called only once for a view.
		mGLView.setRenderer(new CocoJNI());
		setContentView(mGLView);
		
		// The instance is fetched only after requestTapjoyConnect. The featured-app answer comes
		// back asynchronously through getFeaturedAppResponse.
		TapjoyConnect.requestTapjoyConnect(this, getAppId(), getSecretKey());
		TapjoyConnect.getTapjoyConnectInstance().getFeaturedApp(this);
	}
	
	/**
	 * Tapjoy's callback, which only stores the offer for the next offer dialog.
	 */
	public void getFeaturedAppResponse(TapjoyFeaturedAppObject featuredAppObject) {
		mFeaturedApObject = featuredAppObject;
	}
	
	protected int getAdsDisabled() {
		// Returns 1 after ads were paid off. It returns 0 when the preference file or key is
		// absent.
		return getSharedPreferences(ADS_PREFS, MODE_PRIVATE).getInt(ADS_DISABLED, 0);
	}
	
	protected void openLink(String url) {
		// startActivity throws ActivityNotFoundException when no app can handle the URL.
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
	
	protected void showTJOfferDialog() {
		// Shows the subclass's offer HTML in a WebView inside the dialog. Yes opens the
		// full-screen Tapjoy ad, and No only closes.
		WebView offer = new WebView(this);
		offer.loadData(getTapJoyHtmlOffer(mFeaturedApObject), "text/html", "utf-8");
		new AlertDialog.Builder(this).setTitle(getTapjoyOfferDialogTitle(mFeaturedApObject)).setMessage(getTapjoyOfferDialogMessage(mFeaturedApObject)).setView(offer)
				.setPositiveButton("Yes", (dialog, which) -> showTapFeatureAd()).setNegativeButton("No", null).show();
	}
	
	protected void showTapFeatureAd() {
		TapjoyConnect.getTapjoyConnectInstance().showFeaturedAppFullScreenAd();
	}
	
	protected void showInterstitialMopubView() {
		// Uses the full-screen unit id when mUSE_ADS_INTERSTITIAL_FULLSCREEN is set, else the
		// plain interstitial id. Each call makes a new interstitial.
		String adUnitId = mUSE_ADS_INTERSTITIAL_FULLSCREEN ? getMoPubFullScreenInterstitialId() : getMoPubInterstitialId();
		new MoPubInterstitial(this, adUnitId).show();
	}
	
	protected void showUpSellDialog() {
		// Yes runs the subclass's upsell action, and No only closes.
		new AlertDialog.Builder(this).setTitle(getUpSellDialogTitle()).setMessage(getUpSellDialogMessage())
				.setPositiveButton("Yes", (dialog, which) -> getUpSellDialogAction()).setNegativeButton("No", null).show();
	}
}
