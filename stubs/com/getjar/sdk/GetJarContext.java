// Stand-in for GetJar's context: it keeps the receiver of the offer wall's answer.
package com.getjar.sdk;

import android.os.ResultReceiver;

public class GetJarContext {
	
	final ResultReceiver mReceiver;
	
	GetJarContext(ResultReceiver receiver) {
		mReceiver = receiver;
	}
}
