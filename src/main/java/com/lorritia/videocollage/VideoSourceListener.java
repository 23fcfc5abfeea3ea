/*
 * Handles the video source dialog: item 0 picks a video from the album, item 1 records into the
 * activity's video output file, and other items do nothing.
 */
package com.lorritia.videocollage;

import android.content.DialogInterface;

final class VideoSourceListener implements DialogInterface.OnClickListener {
	
	final CollageActivity activity;
	
	VideoSourceListener(CollageActivity activity){
		
		this.activity = activity;
		
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		if(which == 0){
			activity.videoPicker.takeVideoFromAlbum();
        }else if(which == 1){
        	activity.videoPicker.takeVideoFromCamera(activity.getVideoOutputFile());
        }
	}

}
