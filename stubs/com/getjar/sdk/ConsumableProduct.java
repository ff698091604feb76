// Stand-in for GetJar's consumable product.
package com.getjar.sdk;

public class ConsumableProduct extends Product {
	
	public ConsumableProduct(String productId, String productName, String productDescription, long amount) {
		// The stub drops productName here; GetJar's own class keeps it for getProductName.
		super(productId, productDescription, amount);
	}
}
