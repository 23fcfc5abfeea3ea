/*
 * Opens the promotion unit over the main activity when the view carrying this listener is clicked.
 */
package com.lorritia.videocollage;

import android.view.View;

import com.lorritia.promotion.PromotionSDK;

final class PromotionClickListener implements View.OnClickListener{
	
	final MainActivity activity;
	
	PromotionClickListener(MainActivity activity){
		this.activity = activity;
	} 
	@Override
	public final void onClick(View v) {
		PromotionSDK.showPromotionUnit(activity);
	}
}
