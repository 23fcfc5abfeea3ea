package com.lorritia.common;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;

import com.lorritia.videocollage.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stand-in for the maker's common library: takes a picture from the camera or the album and
 * reports a copy of it through CallBack.
 */
public class LeyiImagePicker {
	Activity activity;
	CallBack callBack;
	File cameraFile;

	/**
	 * The host activity must not use these request codes for anything else.
	 */
	public static final int REQUEST_TAKE_PICTURE_FROM_CAMERA = 10086;
	public static final int REQUEST_TAKE_PICTURE_FROM_ALBUM = 10087;

	public LeyiImagePicker(Activity activity, CallBack callBack) {
		super();
		this.activity = activity;
		this.callBack = callBack;
	}

	/**
	 * The camera writes the picture to file. The file is remembered for the result.
	 */
	public void takePictureFromCamera(File file) {
		cameraFile = file;
		if (!PhoneUtils.hasSystemFeature(activity, PackageManager.FEATURE_CAMERA)) {
			PhoneUtils.showToast(activity, R.string.no_camera_device);
			return;
		}
		Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
		if (PhoneUtils.resolveActivity(activity, captureIntent)) {
			Intent chooser = Intent.createChooser(captureIntent, "Choose picture from camera");
			activity.startActivityForResult(chooser, REQUEST_TAKE_PICTURE_FROM_CAMERA);
		} else {
			PhoneUtils.showToast(activity, R.string.no_camera_app_found);
		}
	}

	public void takePictureFromAlbum() {
		Intent pickIntent = new Intent(Intent.ACTION_PICK);
		pickIntent.setType("image/*");
		Intent chooserIntent = Intent.createChooser(pickIntent, "Choose picture from album");
		if (PhoneUtils.resolveActivity(activity, pickIntent)) {
			activity.startActivityForResult(chooserIntent, REQUEST_TAKE_PICTURE_FROM_ALBUM);
		} else {
			PhoneUtils.showToast(activity, R.string.no_album_app_found);
		}
	}

	/**
	 * Call this from the activity's onActivityResult. A result that is not RESULT_OK is reported
	 * as a cancel. The picture is copied into photoFile, whose folder must exist, and that path is
	 * reported, so the caller owns the copy.
	 */
	public void handleRootActivityResultIntent(int requestCode, int resultCode, Intent data,
			File photoFile) {
		if (resultCode != Activity.RESULT_OK) {
			callBack.cancelTakePictrue();
			return;
		}
		boolean saved = false;
		if (requestCode == REQUEST_TAKE_PICTURE_FROM_ALBUM) {
			Uri uri = data == null ? null : data.getData();
			saved = uri != null && copyFromAlbum(uri, photoFile);
		} else if (requestCode == REQUEST_TAKE_PICTURE_FROM_CAMERA) {
			saved = cameraFile != null && copyFromCamera(photoFile);
		} else {
			return;
		}
		if (saved) {
			callBack.pictureTaken(photoFile.getAbsolutePath());
		} else {
			PhoneUtils.showToast(activity, R.string.save_image_failed);
		}
	}

	/**
	 * Reads the picked picture's file, or the uri's stream when no file path is known.
	 */
	private boolean copyFromAlbum(Uri uri, File photoFile) {
		String path = BitmapUtils.getImgPahtFromUri(activity, uri);
		try {
			InputStream in = path != null ? new FileInputStream(path)
					: activity.getContentResolver().openInputStream(uri);
			return in != null && copy(in, photoFile);
		} catch (IOException | RuntimeException e) {
			return false;
		}
	}

	/**
	 * The camera's file was only for the camera, so it is removed once copied.
	 */
	private boolean copyFromCamera(File photoFile) {
		try {
			if (copy(new FileInputStream(cameraFile), photoFile)) {
				cameraFile.delete();
				return true;
			}
		} catch (IOException e) {
		}
		return false;
	}

	/**
	 * Copies and closes the stream. False, with no file left, when nothing was read or writing
	 * fails.
	 */
	private static boolean copy(InputStream in, File target) {
		long total = 0;
		try (InputStream input = in; OutputStream out = new FileOutputStream(target)) {
			byte[] buffer = new byte[8192];
			int read;
			while ((read = input.read(buffer)) != -1) {
				out.write(buffer, 0, read);
				total += read;
			}
		} catch (IOException e) {
			total = 0;
		}
		if (total == 0) {
			target.delete();
			return false;
		}
		return true;
	}

	public static interface CallBack {

		void pictureTaken(String path);

		void cancelTakePictrue();
	}
}
