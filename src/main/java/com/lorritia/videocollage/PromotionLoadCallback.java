/*
 * Receives the result of loading promotion data and shows the activity's menu button only when
 * loading finished and promotion is open; a failed load leaves the button as it was.
 */
package com.lorritia.videocollage;

import android.view.View;

import com.lorritia.promotion.PromotionSDK;

final class PromotionLoadCallback implements PromotionSDK.Callback{
	
	final MainActivity activity;
	
	PromotionLoadCallback(MainActivity activity){
		this.activity = activity;
	}
	
	@Override
	public final void loadDataCompleted() {
		// 資料下載完成后修改是否显示推广图标
		if(PromotionSDK.isPromotionOpened())//设置推广图标显示状态
			activity.menuButton.setVisibility(View.VISIBLE);
	}

	@Override
	public final void loadDataFailed(String error) {
		// 資料下載失败
	}

}
