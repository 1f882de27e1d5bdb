/*
 * Stand-in for Google's mobile ads SDK, which is not rebuilt here: the listener that an ad calls
 * back. Only the members that the app calls.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

	public void onAdLoaded() {
	}

	public void onAdFailedToLoad(int errorCode) {
	}
}
