// Stand-in for Chartboost's ad SDK: it logs what it is asked.
package com.chartboost.sdk;

import android.content.Context;
import android.util.Log;

public class Chartboost {
	
	private static final Chartboost shared = new Chartboost();
	
	public static Chartboost sharedChartboost() {
		return shared;
	}
	
	public void onCreate(Context context, String appId, String appSignature, Object delegate) {
		Log.i("Chartboost", "onCreate " + appId);
	}
	
	public void startSession() {
		Log.i("Chartboost", "startSession");
	}
	
	public void showInterstitial() {
		Log.i("Chartboost", "showInterstitial");
	}
}
