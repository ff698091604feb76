// Stand-in for GetJar's pricing: the recommended price is the price given.
package com.getjar.sdk;

import android.util.Log;

public class Localization {
	
	public Localization(GetJarContext context) {
		if (context == null) {
			throw new IllegalArgumentException("context is null");
		}
	}
	
	public long getRecommendedPrice(int basePrice) {
		Log.i("Localization", "getRecommendedPrice " + basePrice);
		return basePrice;
	}
}
