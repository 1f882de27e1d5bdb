/*
 * Stand-in for Google's mobile ads SDK, which is not rebuilt here: an ad request, built by its
 * Builder. Only the members that the app calls.
 */
package com.google.android.gms.ads;

public class AdRequest {

	public static final String DEVICE_ID_EMULATOR="emulator";

	private AdRequest() {
	}

	public static class Builder {

		public Builder addTestDevice(String deviceId) {
			return this;
		}

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
