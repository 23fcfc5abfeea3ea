/*
 * Forwards a click on whatever view carries this listener into the main activity's back-press
 * handling.
 */
package com.lorritia.videocollage;

import android.view.View;

final class BackPressClickListener implements View.OnClickListener{
	final MainActivity activity;
	BackPressClickListener(MainActivity activity){
		this.activity = activity;
	}
	@Override
	public final void onClick(final View view) {
		activity.onBackPressed();
	}
}
