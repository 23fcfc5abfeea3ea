/*
 * Launches a camera or gallery activity to obtain a video and turns the result into a callback.
 * The host activity must forward onActivityResult to handleRootActivityResultIntent. A successful
 * result shows a progress dialog and runs PickerResultTask on a new thread, which stores the path
 * in videoPath and posts a message. Every outcome, errors included, goes through handler to
 * PickerMessageHandler, which dismisses the dialog and then calls back or shows a toast.
 */
package com.lorritia.videocollage.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;

import com.lorritia.common.PhoneUtils;

import java.io.File;

public class LeyiVideoPicker {
	Activity activity;
	CallBack callBack;
	
	Message pendingMessage;
	String videoPath;

	public LeyiVideoPicker(Activity activity, CallBack callBack) {
		super();
		this.activity = activity;
		this.callBack = callBack;
	}


	ProgressDialog progressDialog;

	


	public static final int REQUEST_TAKE_VIDEO_FROM_CAMERA = 10088;
	public static final int REQUEST_TAKE_VIDEO_FROM_ALBUM = 10089;
	
	public void handleRootActivityResultIntent(int requestCode, int resultCode,
			Intent intent) {
		// Any result other than RESULT_OK reports a cancel, whatever the request code; an OK
		// result with an unknown request code is ignored.
		if (resultCode == Activity.RESULT_OK) {
			if (requestCode == REQUEST_TAKE_VIDEO_FROM_ALBUM
					|| requestCode == REQUEST_TAKE_VIDEO_FROM_CAMERA) {
				progressDialog = ProgressDialog.show(
						activity,"", "Waiting..."
						);
				new Thread(new PickerResultTask(this, requestCode, intent)).start();
			}
		} else {
			pendingMessage = handler.obtainMessage();
			pendingMessage.obj = ErrorType.CANCEL;
			handler.sendMessage(pendingMessage);
		}
	}

	
	public void takeVideoFromCamera(File videoFile){
		// Stored before the checks because the camera writes to this file through EXTRA_OUTPUT,
		// and PickerResultTask leaves the path unchanged for camera results.
		videoPath = videoFile.getAbsolutePath();
		
		// check camera device first
		final boolean hasCameraDevice = PhoneUtils.hasSystemFeature(activity,
				PackageManager.FEATURE_CAMERA);
		if (hasCameraDevice) {
			Intent captureIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
			boolean hasCameraActivity = PhoneUtils.resolveActivity(activity,
					captureIntent);
			if (hasCameraActivity) {
				
				captureIntent.putExtra(MediaStore.EXTRA_OUTPUT,  Uri.fromFile(videoFile));
				
				Intent chooser = Intent.createChooser(captureIntent,
						"Choose video from camera");
				activity.startActivityForResult(chooser,
						REQUEST_TAKE_VIDEO_FROM_CAMERA);
			} else {
				pendingMessage = handler.obtainMessage();
				pendingMessage.obj = ErrorType.NO_CAMERA_APP_FOUND;
				handler.sendMessage(pendingMessage);
			}
		} else {
			pendingMessage = handler.obtainMessage();
			pendingMessage.obj = ErrorType.NO_CAMERA_DEVICE;
			handler.sendMessage(pendingMessage);
		}		
	}
	
	public void takeVideoFromAlbum() {
		Intent pickIntent = new Intent(Intent.ACTION_PICK);
		pickIntent.setType("video/*");

		Intent chooserIntent = Intent.createChooser(pickIntent,
				"Choose video from album");

		if (PhoneUtils.resolveActivity(activity, pickIntent))
			activity.startActivityForResult(chooserIntent,
					REQUEST_TAKE_VIDEO_FROM_ALBUM);
		else {
			pendingMessage = handler.obtainMessage();
			pendingMessage.obj = ErrorType.NO_ALBUM_APP_FOUND;
			handler.sendMessage(pendingMessage);
		}
	}
	
	
	
	/**
	 * Created without a Looper, so it binds to the thread that constructs the picker; construct it
	 * on the UI thread so callbacks, toasts and dialog dismissal run there.
	 */
	Handler handler = new Handler(new PickerMessageHandler(this));


	public enum ErrorType {
		NONE, NO_CAMERA_DEVICE, NO_CAMERA_APP_FOUND, NO_ALBUM_APP_FOUND, SAVE_IMAGE_FAILED, CANCEL
	}

	public static interface CallBack {

		void videoTaken(String videoPath);

		void cancelTakeVideo();
	}

}
