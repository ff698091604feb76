// Stand-in for GetJar's product.
package com.getjar.sdk;

public abstract class Product {
	
	private final String mProductId;
	private final String mDescription;
	private final long mAmount;
	
	protected Product(String productId, String description, long amount) {
		mProductId = productId;
		mDescription = description;
		mAmount = amount;
	}
	
	public String getProductId() {
		return mProductId;
	}
	
	public String getProductDescription() {
		return mDescription;
	}
	
	public long getAmount() {
		return mAmount;
	}
}
