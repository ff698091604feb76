// Stand-in for the native game engine: it logs each call and its renderer draws nothing.
package com.velsavio.nativeJNI;

import android.opengl.GLSurfaceView;
import android.util.Log;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class CocoJNI implements GLSurfaceView.Renderer {
	
	public static void MsetInAppResponce(int value, int callback, int self, String productID) {
		Log.i("CocoJNI", "MsetInAppResponce(" + value + ", " + callback + ", " + self + ", " + productID + ") on " + Thread.currentThread().getName());
	}
	
	public static void McallUpSellInApp() {
		Log.i("CocoJNI", "McallUpSellInApp() on " + Thread.currentThread().getName());
	}
	
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
	}
	
	public void onSurfaceChanged(GL10 gl, int width, int height) {
	}
	
	public void onDrawFrame(GL10 gl) {
	}
}
