// Stand-in for Google Play's billing: a purchase answers unpaid; only tests set paid.
package com.android.vending.billing;

import android.content.Context;
import android.util.Log;

public class InAppBilling {
	
	public static boolean paid;
	
	public static boolean purchase(Context context, String productID) {
		Log.i("InAppBilling", "purchase " + productID);
		return paid;
	}
}
