/*
 * Handles the photo source dialog: item 0 picks from the album, item 1 shoots into the activity's
 * photo output file, and other items do nothing.
 */
package com.lorritia.videocollage;

import android.content.DialogInterface;

final class PhotoSourceListener implements DialogInterface.OnClickListener {
	
	final CollageActivity activity;
	
	PhotoSourceListener(CollageActivity activity){
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
        if(which == 0){
            activity.imagePicker.takePictureFromAlbum();
        }else if(which == 1){
            activity.imagePicker.takePictureFromCamera(activity.getPhotoOutputFile());
        }
	}
}
