/*
 * Sets up a game activity's ads, offer walls and purchases by overriding hooks of InAppActivity.
 * onCreate clears stored resource files once, picks the ad layout from the screen width, turns all
 * ads off when they are disabled, and sets up GetJar and Chartboost. callGetJar saves a purchase's
 * callback, self handle, product ID and title in fields. getJarResponce reads those fields later
 * to report the result to native code on the GL thread. showInterstitial uses mLastBigAdType to
 * alternate between two kinds of large ad.
 */
package com.velsavio.fraggerfree;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import com.chartboost.sdk.Chartboost;
import com.getjar.sdk.ConsumableProduct;
import com.getjar.sdk.GetJarContext;
import com.getjar.sdk.GetJarManager;
import com.getjar.sdk.GetJarPage;
import com.getjar.sdk.Localization;
import com.getjar.sdk.Product;
import com.velsavio.nativeJNI.CocoJNI;
import com.velsavio.nativeJNI.InAppActivity;
import com.velsavio.nativeJNI.cocojava;
import com.tapjoy.TapjoyFeaturedAppObject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FraggerActivity extends InAppActivity {
	
	//ADS
	
	private Chartboost cb;
	
	static final String gameName = "Fragger Free";	
	static final String gameKey = "YOUR_GAME_KEY";
	static final String gameSecret = "YOUR_GAME_SECRET";
	static final String gameID = "YOUR_GAME_ID";
	
	AlertDialog alert = null;
	
	/**
	 * Created in onCreate; getJarRecommendedPrice uses it for price lookup, and mRewardPage is
	 * built from it.
	 */
	GetJarContext mGjContext;
	GetJarPage mRewardPage;
	/**
	 * These four fields are written by callGetJar and read by getJarResponce, so a response always
	 * refers to the most recent callGetJar call.
	 */
	int mInAppCallback;
	int mInAppSelf;
	String mInAppProductID;
	String mInAppTitle;
	
	@Override
	protected String getBase64EncodedPublicKey(){
		return "YOUR_BASE64_ENCODED_PUBLIC_KEY";
	}
	
	@Override
	protected void showChartboostInterstitialAd(){
		cb.showInterstitial();
	}
	
	/**
	 * Builds two consumable products that share the ID, title and recommended price and differ
	 * only in description. If showDialog is 1, both are listed in a cancelable dialog; any other
	 * value sends the first product straight to the offer wall.
	 */
	@Override
	protected void callGetJar(String itemID, boolean managed, int price, String title, int callback, int self, int showDialog){
		
		mInAppCallback = callback;
		mInAppSelf = self;
		mInAppProductID = itemID;
		mInAppTitle = title;
		
		List<Product> products = new ArrayList<Product>();
		
		final ConsumableProduct product_getjar = new ConsumableProduct(itemID, title, "Getjar Gold", getJarRecommendedPrice(price));
		final ConsumableProduct product_gp = new ConsumableProduct(itemID, title, "Google Play Store", getJarRecommendedPrice(price));
		
		products.add(product_getjar);
		products.add(product_gp);

		UpgradesAdapter adapter = new UpgradesAdapter(this, products);
		
		if(showDialog==1){
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			
			builder.setCancelable(true);
			builder.setNegativeButton("Cancel", null);
			builder.setTitle( String.format("Buy %s?", title ));
			builder.setInverseBackgroundForced(true);
			// The builder gets no click listener, so row taps are not reported through the dialog
			// itself.
			builder.setAdapter(adapter, null);
			
			alert = builder.create();
			alert.show();
		}
		else{
			//show getjar offer
			showOfferWall(product_getjar);
		}
		
	}
	
	/**
	 * alert is only assigned when callGetJar showed the dialog, so call this only after that path.
	 */
	public void dismissGetJarDialog(){
		alert.dismiss();
	}
	
	/**
	 * A value of 1 means the GetJar purchase succeeded. The popup is posted to the UI thread and
	 * the native report is queued on the GL thread, so the order between the two is not fixed.
	 */
	public void getJarResponce(final int value){
		runOnUiThread(new Runnable() {
	        public void run() {
	        	if(value==1){
	            	AlertDialog popup = new AlertDialog.Builder(FraggerActivity.this).create();
	            	popup.setTitle("GetJar");
	            	popup.setMessage("You received " + mInAppTitle + " using GetJar Gold!");
	            	popup.setButton(AlertDialog.BUTTON_POSITIVE, "Ok", (DialogInterface.OnClickListener)null);
	                popup.show();
	            }
	        }
	    });
		mGLView.queueEvent(new Runnable() {
	          public void run() {
	    			if(value==1){
	    				// Reports success to native code and then removes ads for good.
	    				CocoJNI.MsetInAppResponce(1, mInAppCallback, mInAppSelf, mInAppProductID);
	    				//removeAdsFromGame
	    		    	cocojava.permanentlyRemoveAds();
	    			}
	    			else{
	    				// Any value other than 1 passes the same product, callback and self handle
	    				// to the in-app removal purchase.
	    				cocojava.callInAppPurchaseRemoveAds(mInAppProductID, mInAppCallback, mInAppSelf);
	    			}
	          }
		});
	}
	

	/**
	 * Falls back to the given price if the Localization lookup throws, so a failed lookup for 100
	 * returns 100. The long result is narrowed to int.
	 */
	@Override
	protected int getJarRecommendedPrice( int price ){
		long myProductRecommendedPrice = price;
		
		try{
			Localization loc = new Localization(mGjContext);
			myProductRecommendedPrice = loc.getRecommendedPrice(price);
		}
		catch(Exception e){
			Log.i("FraggerActivity", "getJarRecommendedPrice failed");
		}
		
		return (int) myProductRecommendedPrice;
	}
	
	/**
	 * setProduct must come before showPage so the page shows this product; mRewardPage must have
	 * been created in onCreate.
	 */
	public void showOfferWall(Product product) {
		mRewardPage.setProduct(product);
		mRewardPage.showPage();
	}
	

  @Override
  protected String getMoPubGameplayBannerId(){
  	return "YOUR_MOPUB_GAMEPLAY_BANNER_ID";
  }
  
  @Override
  protected String getMoPubMenuBannerId(){
  	return "YOUR_MOPUB_MENU_BANNER_ID";
  }
 
  
  @Override
  protected String getMoPubInterstitialBannerId(){
  	return "YOUR_MOPUB_INTERSTITIAL_BANNER_ID";
  }
  
  @Override
  protected String getMoPubFullScreenInterstitialId(){
  	return  "YOUR_MOPUB_FULLSCREEN_INTERSTITIAL_ID";
  }
  
  @Override
  protected String getMoPubBannerId(){
	  return "YOUR_MOPUB_BANNER_ID";
  }
  
  @Override
  protected String getMoPubInterstitialId(){
	  return "YOUR_MOPUB_INTERSTITIAL_ID";
  }

  
  @Override
  protected String getAppId(){
  	return "YOUR_APP_ID";
  }
  
  @Override
  protected String getSecretKey(){
  	return "YOUR_SECRET_KEY";
  }
  
  @Override
  protected String getFullAppURI(){
  	return "market://details?id=com.velsavio.fragger";
  }
  
  @Override
  protected String getFullVersionGameImageId(){
  	return "buynow_fragger";
  }
  
  @Override
  protected String getTapJoyHtmlOffer(TapjoyFeaturedAppObject featApObj){
		// The four %s slots are filled in order with amount, icon URL, description and cost.
		String htmlTmplt= "<center><p style='font-family:Impact;color:white;font-size:20px;font-name:arial;font-weight:bold'>Get %s free coins</p>" +
		"<img style='display: block;margin-left: auto;margin-right: auto;width:100px;height:100px;' src='%s' />" + 
		"<p style='font-family:Impact;color:white;font-size:20px;font-name:arial'>%s %s</p>" +
		"</center>";
		
		return String.format(htmlTmplt, String.valueOf(featApObj.amount), featApObj.iconURL, featApObj.description, featApObj.cost);
  }
  
  
  @Override
  protected String getUpSellDialogTitle() {
	  return "Upgrade to premium?";
  }
	
  @Override
  protected String getUpSellDialogMessage() {
	  return "Do you want to get the premium version?";
  }
  
  @Override
  protected void getUpSellDialogAction() {
	  //get it on google play market
	  openLink("https://market.android.com/developer?pub=Velsavio.com" );
  }
  
  
  @Override
  protected String getTapjoyOfferDialogTitle(TapjoyFeaturedAppObject featuredAppObject) {
	  return "Do you want to get free solutions?";
  }
	
  @Override
  protected String getTapjoyOfferDialogMessage(TapjoyFeaturedAppObject featuredAppObject) {
	  return String.format("Download and run this app for free solutions:\n%s", featuredAppObject.name);
  }
  
  @Override
  protected String getAnalyticsID(){
	  return "YOUR_ANALYTICS_ID";
  }
  
  @Override
  protected void callRemoveAds(){
		// Queued so the native upsell call runs on the GL thread rather than the UI thread.
		mGLView.queueEvent(new Runnable() {
	          public void run() {
	    		CocoJNI.McallUpSellInApp();
	          }
		});
  }
  
  /**
   * On the first call mLastBigAdType goes from 0 to 1. That call shows the offer dialog if a
   * featured app is pending; otherwise it shows the feature ad, plus a MoPub interstitial when
   * width is under 800. The next call resets the counter to 0 and shows only that interstitial, so
   * at width 800 or more it shows nothing.
   */
  @Override
	protected void showInterstitial(){
		if(mUSE_ADS){
			if(mLastBigAdType == 0){
				mLastBigAdType++;
				//check if there is offer to show
				if(mFeaturedApObject != null){
					showTJOfferDialog();
				}else{
					showTapFeatureAd();
					// if small resolution show mopub interstitial, otherwise skip that ad!
					if(mWidth < 800){
						showInterstitialMopubView();
					}
				}
			}else{
				mLastBigAdType = 0;
				if(mWidth < 800){
					showInterstitialMopubView();
				}
			}
		}
	}
  
  /** Called when the activity is first created. */
  @Override
	public void onCreate(Bundle savedInstanceState) {
	  
	  mHAS_RETINA = true;
	  
	  //one-time cleanup of stored resource files, keeping the save data files
		SharedPreferences settingsWebp = getSharedPreferences("ASSETS_REMOVED_FOR_WEBP", MODE_PRIVATE);
		// The flag is kept in private preferences, so the cleanup runs once until app data is
		// cleared.
		boolean filesCleared = settingsWebp.getBoolean("FILES_CLEARED", false);
		if( !filesCleared ){
			Log.i("FraggerActivity", "clearing files");
			File contRes  = new File( getFilesDir(), "Contents/Resources" );
			// mkdirs makes sure the directory exists before listing it.
			contRes.mkdirs();
			
			File[] files = contRes.listFiles();
			for ( File file : files ) {
			    // Only top-level files are deleted; subdirectories and the three named save files
			    // stay.
			    if ( file.isFile() && (file.getName().compareTo("score.dat")!=0) && (file.getName().compareTo("config.dat")!=0) && (file.getName().compareTo("NSUserDefaults.plist")!=0) ){
			        file.delete();
			    }
			}
			SharedPreferences.Editor editorWebp = settingsWebp.edit();
			editorWebp.putBoolean("FILES_CLEARED", true);
			editorWebp.commit();
			Log.i("FraggerActivity", "files cleared");
		}
	  
	  super.onCreate(savedInstanceState);
	  int width = getResources().getDisplayMetrics().widthPixels;
	  // Under 800 pixels wide uses full-screen interstitials; wider screens use vertical banners
	  // offset by 25.
	  if(width<800){
		  mUSE_ADS_INTERSTITIAL_FULLSCREEN = true;
	  }else{
		  mUSE_ADS_VERTICAL = true;
		  mUSE_ADS_VERTICAL_BANNER_OFFSET = 25f;
	  }
	  
	  // A disabled value of 1 overrides the width-based choice above and turns off every ad type.
	  if(getAdsDisabled() == 1){
		  mUSE_ADS = false;
		  mUSE_ADS_INTERSTITIAL_BANNER = false;
		  mUSE_ADS_INTERSTITIAL_FULLSCREEN = false;
		  mUSE_ADS_VERTICAL = false;
	  }else{
		  mUSE_ADS = true;
		  mConstantAd = true;
	  }
	  
	  // A width of 320, for example, sets both this SD flag and full-screen interstitials.
	  if(width<480){
		  this.mMinimumResolutionSD = true;
	  }
	  
	  // Failures are only logged, so mGjContext and mRewardPage stay null if setup throws.
	  try{
		  //getjar init
		  String publicKey = "YOUR_GETJAR_PUBLIC_KEY";
		  String developerId = "YOUR_GETJAR_DEVELOPER_ID";
		  mGjContext  = GetJarManager.createContext(developerId, publicKey, this, new RewardsReceiver(mContext));
		  mRewardPage = new GetJarPage(mGjContext);
	  }catch(Exception e){
		  Log.i("FraggerActivity", "Exception init getjar");
	  }
	  
	  try{
		  //chartboost init
		    cb = Chartboost.sharedChartboost();

			String appId = "YOUR_CHARTBOOST_APP_ID";
			String appSignature = "YOUR_CHARTBOOST_APP_SIGNATURE";

			// The session is started only after onCreate has received the app ID and signature.
			cb.onCreate(this, appId, appSignature, null);
			
			cb.startSession();
	  }catch(Exception e){
		  Log.i("FraggerActivity", "Exception init chartboost");
	  }
	}
}
