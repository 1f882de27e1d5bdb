/*
 * Stand-in for Google's mobile ads SDK, which is not rebuilt here: a full-screen ad. loadAd answers
 * as the service would, later and on the main thread, with a loaded ad; no ad is served, so show
 * only logs. Only the members that the app calls.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class InterstitialAd {

	private final Handler handler=new Handler(Looper.getMainLooper());
	private String adUnitId;
	private AdListener listener;
	private boolean loaded;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId=adUnitId;
	}

	public void setAdListener(AdListener listener) {
		this.listener=listener;
	}

	public void loadAd(AdRequest request) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				loaded=true;
				if(listener!=null)
				{
					listener.onAdLoaded();
				}
			}
		});
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		loaded=false;
		Log.i("InterstitialAd", "An ad of unit "+adUnitId+" would show now; none is served here.");
	}
}
