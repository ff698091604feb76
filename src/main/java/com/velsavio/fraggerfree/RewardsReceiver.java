/*
 * Passes a result code to FraggerActivity.getJarResponce, as 1 when the code is 1 and 0 otherwise.
 * The context must be that activity.
 */
package com.velsavio.fraggerfree;

import android.content.Context;
import android.os.Bundle;
import android.os.ResultReceiver;

public class RewardsReceiver extends ResultReceiver {
	
	private final Context mContext;
	
	public RewardsReceiver(Context context) {
		// With a null handler, onReceiveResult runs on whichever thread calls send.
		super(null);
		mContext = context;
	}
	
	@Override
	protected void onReceiveResult(int resultCode, Bundle resultData) {
		((FraggerActivity) mContext).getJarResponce(resultCode == 1 ? 1 : 0);
	}
}
