/*
 * Dialog click handler that finishes the collage screen with RESULT_CODE_EXIT, which makes
 * MainActivity finish too.
 */
package com.lorritia.videocollage;

import android.content.DialogInterface;

final class ExitConfirmListener implements DialogInterface.OnClickListener{
	
	final CollageActivity activity;
	
	ExitConfirmListener(CollageActivity activity){
		
		this.activity = activity;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		activity.setResult(MainActivity.RESULT_CODE_EXIT);
		activity.finish();
	}

}
