/*
 * Static entry points the native engine calls, all acting on the activity stored by
 * InAppActivity.onCreate. UI work is posted with runOnUiThread. callInAppPurchaseRemoveAds instead
 * runs on the caller's thread and reports straight to CocoJNI.
 */
package com.velsavio.nativeJNI;

import com.android.vending.billing.InAppBilling;

public class cocojava {
	
	/**
	 * Null until an InAppActivity is created, and every method dereferences it.
	 */
	static InAppActivity activity;
	
	public static void callGetJar(String itemID, boolean managed, int price, String title, int callback, int self, int showDialog) {
		// The call is posted, so it returns before the dialog exists.
		activity.runOnUiThread(() -> activity.callGetJar(itemID, managed, price, title, callback, self, showDialog));
	}
	
	// Runs on the GL thread, which tells the engine the outcome.
	public static void callInAppPurchaseRemoveAds(String productID, int callback, int self) {
		// The boolean becomes the engine's 1 or 0. For example, a paid gold100 with callback 7 and
		// self 9 sends MsetInAppResponce(1, 7, 9, gold100).
		int paid = InAppBilling.purchase(activity, productID) ? 1 : 0;
		CocoJNI.MsetInAppResponce(paid, callback, self, productID);
		// Ads are switched off only after the engine has been told, and only on success.
		if (paid == 1) {
			permanentlyRemoveAds();
		}
	}
	
	public static void permanentlyRemoveAds() {
		// commit writes synchronously, so the flag holds for the next start, and clearing mUSE_ADS
		// stops ads in this session.
		activity.getSharedPreferences(InAppActivity.ADS_PREFS, InAppActivity.MODE_PRIVATE).edit().putInt(InAppActivity.ADS_DISABLED, 1).commit();
		activity.mUSE_ADS = false;
	}
	
	public static void showInterstitial() {
		activity.runOnUiThread(activity::showInterstitial);
	}
	
	public static void showChartboostInterstitialAd() {
		activity.runOnUiThread(activity::showChartboostInterstitialAd);
	}
	
	public static void callRemoveAds() {
		activity.runOnUiThread(activity::callRemoveAds);
	}
	
	public static void showUpSellDialog() {
		activity.runOnUiThread(activity::showUpSellDialog);
	}
}
