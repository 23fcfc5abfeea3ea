package com.google.android.gms.ads;

/**
 * Stand-in for the Google ads service, which is not rebuilt: ad events. No ad loads here, so it
 * is never called.
 */
public class AdListener {

	public void onAdLoaded() {
	}
}
