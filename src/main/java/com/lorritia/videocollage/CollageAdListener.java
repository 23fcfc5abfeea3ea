/*
 * Ad listener that makes the collage activity's ad view visible once an ad has loaded.
 */
package com.lorritia.videocollage;

import android.view.View;

import com.google.android.gms.ads.AdListener;

final class CollageAdListener extends AdListener {
	
	final CollageActivity activity;
	
	CollageAdListener(CollageActivity activity){
		
		this.activity = activity;
	}

	@Override
	public final void onAdLoaded() {
		super.onAdLoaded();
		activity.adView.setVisibility(View.VISIBLE);
	}
}
