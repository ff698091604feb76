// Stand-in for Tapjoy's ad SDK: it logs what it is asked; the featured-app request gets no answer.
package com.tapjoy;

import android.content.Context;
import android.util.Log;

public class TapjoyConnect {
	
	private static TapjoyConnect instance;
	
	public static void requestTapjoyConnect(Context context, String appId, String secretKey) {
		Log.i("TapjoyConnect", "requestTapjoyConnect " + appId);
		instance = new TapjoyConnect();
	}
	
	public static TapjoyConnect getTapjoyConnectInstance() {
		return instance;
	}
	
	public void getFeaturedApp(TapjoyFeaturedAppNotifier notifier) {
		Log.i("TapjoyConnect", "getFeaturedApp");
	}
	
	public void showFeaturedAppFullScreenAd() {
		Log.i("TapjoyConnect", "showFeaturedAppFullScreenAd");
	}
}
