// Stand-in for GetJar's entry point.
package com.getjar.sdk;

import android.content.Context;
import android.os.ResultReceiver;
import android.util.Log;

public class GetJarManager {
	
	public static GetJarContext createContext(String developerId, String publicKey, Context context, ResultReceiver receiver) {
		Log.i("GetJarManager", "createContext " + developerId);
		return new GetJarContext(receiver);
	}
}
