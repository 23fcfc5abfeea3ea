package com.lorritia.videocollage;

import android.content.DialogInterface;

final class LeaveConfirmListener implements DialogInterface.OnClickListener {
	
	final CollageActivity activity;
	
	LeaveConfirmListener(CollageActivity activity){
		
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		
		// OK on the leave dialog: RESULT_CODE_EXIT makes MainActivity close as well.
		activity.setResult(MainActivity.RESULT_CODE_EXIT);
		activity.finish();
	}
}
