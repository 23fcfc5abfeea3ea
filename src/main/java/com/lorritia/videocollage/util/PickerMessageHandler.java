/*
 * Receives every picker message on the handler's thread, closes any open progress dialog, and maps
 * the ErrorType in message.obj to a callback or a toast.
 */
package com.lorritia.videocollage.util;

import android.os.Handler;
import android.os.Message;

import com.lorritia.common.PhoneUtils;
import com.lorritia.videocollage.R;
import com.lorritia.videocollage.util.LeyiVideoPicker.ErrorType;

final class PickerMessageHandler implements Handler.Callback {

	final LeyiVideoPicker picker;

	PickerMessageHandler(LeyiVideoPicker picker) {
		this.picker = picker;
	}

	@Override
	public final boolean handleMessage(Message message) {

		if (picker.progressDialog != null) {
			picker.progressDialog.dismiss();
			picker.progressDialog = null;
		}

		// Every message the shown code sends sets obj to an ErrorType; a message without one would
		// fail at this switch.
		ErrorType errorType = (ErrorType) message.obj;

		switch (errorType) {
		case NONE:
			picker.callBack.videoTaken(picker.videoPath);
			break;
		case NO_CAMERA_DEVICE:
			PhoneUtils.showToast(picker.activity, R.string.no_camera_device);
			break;
		case NO_CAMERA_APP_FOUND:
			PhoneUtils.showToast(picker.activity, R.string.no_camera_app_found);
			break;
		case NO_ALBUM_APP_FOUND:
			PhoneUtils.showToast(picker.activity, R.string.no_album_app_found);
			break;
		case SAVE_IMAGE_FAILED:
			PhoneUtils.showToast(picker.activity, R.string.save_image_failed);
			break;
		case CANCEL:
			picker.callBack.cancelTakeVideo();
			break;
		default:
			break;
		}
		// Returning true marks the message handled, so the Handler's own handleMessage is not
		// called.
		return true;
	}
}
