// Stand-in for GetJar's offer wall: it answers at once, unpaid (0); only tests set paid (1, GetJar Gold).
package com.getjar.sdk;

import android.util.Log;

public class GetJarPage {
	
	public static boolean paid;
	
	private final GetJarContext mContext;
	private Product mProduct;
	
	public GetJarPage(GetJarContext context) {
		mContext = context;
	}
	
	public void setProduct(Product product) {
		mProduct = product;
	}
	
	public void showPage() {
		Log.i("GetJarPage", "showPage " + mProduct.getProductId());
		mContext.mReceiver.send(paid ? 1 : 0, null);
	}
}
