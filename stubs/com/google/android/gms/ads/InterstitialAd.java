package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the Google ads service, which is not rebuilt: a full-screen ad that never loads,
 * so isLoaded is false and show shows nothing.
 */
public class InterstitialAd {

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	/**
	 * Nothing is loaded.
	 */
	public void loadAd(AdRequest request) {
	}

	/**
	 * The listener is never called.
	 */
	public void setAdListener(AdListener listener) {
	}

	public boolean isLoaded() {
		return false;
	}

	public void show() {
	}
}
