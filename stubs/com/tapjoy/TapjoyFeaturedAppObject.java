// Stand-in for Tapjoy's featured-app offer.
package com.tapjoy;

public class TapjoyFeaturedAppObject {
	public int amount;
	public String iconURL;
	public String description;
	public String cost;
	public String name;
}
