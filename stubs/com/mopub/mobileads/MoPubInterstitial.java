// Stand-in for MoPub's interstitial: it logs what it is asked.
package com.mopub.mobileads;

import android.app.Activity;
import android.util.Log;

public class MoPubInterstitial {
	
	private final String mAdUnitId;
	
	public MoPubInterstitial(Activity activity, String adUnitId) {
		mAdUnitId = adUnitId;
	}
	
	public void show() {
		Log.i("MoPubInterstitial", "show " + mAdUnitId);
	}
}
