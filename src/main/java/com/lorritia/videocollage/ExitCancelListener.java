package com.lorritia.videocollage;

import android.content.DialogInterface;

final class ExitCancelListener implements DialogInterface.OnClickListener {
	
	final CollageActivity activity;
	
	ExitCancelListener(CollageActivity activity){
		
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		
		// Cancel also returns RESULT_CODE_EXIT, so both dialog buttons end the flow.
		activity.setResult(MainActivity.RESULT_CODE_EXIT);
		activity.finish();
	}
}
