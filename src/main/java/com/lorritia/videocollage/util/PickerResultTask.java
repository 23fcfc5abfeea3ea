/*
 * Runs off the UI thread after a successful pick, resolving an album Uri to a file path, then
 * posts NONE so the handler delivers videoPath to the callback.
 */
package com.lorritia.videocollage.util;

import android.content.Intent;
import android.net.Uri;

import com.lorritia.common.BitmapUtils;

final class PickerResultTask implements Runnable {
	final LeyiVideoPicker picker;

	private final int requestCode;
	private final Intent resultIntent;

	PickerResultTask(LeyiVideoPicker picker, int requestCode,
			Intent resultIntent) {
		this.picker = picker;
		this.requestCode = requestCode;
		this.resultIntent = resultIntent;
	}

	@Override
	public final void run() {

		// Camera results skip this branch and keep the path set in takeVideoFromCamera.
		if (requestCode == LeyiVideoPicker.REQUEST_TAKE_VIDEO_FROM_ALBUM) {// 相册视频
			Uri uri = resultIntent.getData();
			picker.videoPath = BitmapUtils.getImgPahtFromUri(picker.activity, uri);
		}
		picker.pendingMessage = picker.handler.obtainMessage();
		picker.pendingMessage.obj = LeyiVideoPicker.ErrorType.NONE;

		picker.handler.sendMessage(picker.pendingMessage);
	}
}
