// Stand-in for GetJar's pricing: the recommended price is the price given.
package com.getjar.sdk;

public class Localization {
	
	public Localization(GetJarContext context) {
		if (context == null) {
			throw new IllegalArgumentException("context is null");
		}
	}
	
	public long getRecommendedPrice(int basePrice) {
		return basePrice;
	}
}
