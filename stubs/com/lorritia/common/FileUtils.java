package com.lorritia.common;

import android.os.Environment;

import java.io.File;

/**
 * Stand-in for the maker's common library: files and folders in the public external storage.
 */
public class FileUtils {

	/**
	 * The folder under the public Pictures directory. It is not created here.
	 */
	public static File getExtStoragePicturesFolder(String folder) {
		return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), folder);
	}

	/**
	 * A file in the public directory of the given type, inside folder, which is created if missing.
	 */
	public static File getExtStoragePublicFile(String type, String folder, String name) {
		File dir = new File(Environment.getExternalStoragePublicDirectory(type), folder);
		dir.mkdirs();
		return new File(dir, name);
	}

	public static File getExtStoragePicturesFile(String folder, String name) {
		return getExtStoragePublicFile(Environment.DIRECTORY_PICTURES, folder, name);
	}

	/**
	 * Deletes the folder and everything under it. True when it is gone.
	 */
	public static boolean deleteFolder(String path) {
		return delete(new File(path));
	}

	public static boolean deleteFile(String path) {
		return path != null && new File(path).delete();
	}

	private static boolean delete(File file) {
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				delete(child);
			}
		}
		return file.delete() || !file.exists();
	}
}
