package com.lorritia.videocollage;

import com.google.android.gms.ads.AdListener;

/**
 * Ad listener tied to the application; load events need no action here.
 */
final class ApplicationAdListener extends AdListener{
	final LeyiApplication application;
	
	ApplicationAdListener(LeyiApplication application){
		this.application = application;
	}
	@Override
	public final void onAdLoaded() {
		// nothing to do once the ad is loaded
	}
}
