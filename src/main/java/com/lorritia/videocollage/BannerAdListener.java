/*
 * Reveals the main activity's banner view once its ad has loaded, so the banner stays hidden until
 * there is an ad to show.
 */
package com.lorritia.videocollage;

import android.view.View;

import com.google.android.gms.ads.AdListener;

/**
 * 廣告載入完成后顯示在adView上
 */

final class BannerAdListener extends AdListener{
	final MainActivity activity;
	
	BannerAdListener(MainActivity activity){
		this.activity = activity;
	}
	@Override
	public final void onAdLoaded() {
		super.onAdLoaded();
		activity.adView.setVisibility(View.VISIBLE);
	}
}
