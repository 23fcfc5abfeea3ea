/*
 * Dialog click handler that passes the content editor fragment to the activity's hideFragments,
 * shows the menu layout and hides the done button.
 */
package com.lorritia.videocollage;

import android.content.DialogInterface;
import android.view.View;

final class PhotoPickerCancelListener implements DialogInterface.OnClickListener {
	
	final CollageActivity activity;
	
	PhotoPickerCancelListener(CollageActivity activity){
		
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface d, int which) {
		activity.hideFragments(activity.contentViewEditorFragment);

		activity.menuLayout.setVisibility(View.VISIBLE);
		activity.doneButton.setVisibility(View.GONE);
	}

}
