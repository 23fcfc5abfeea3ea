package com.lorritia.common;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Stand-in for the maker's common library: the file path behind a picked uri.
 */
public class BitmapUtils {

	/**
	 * A file uri gives its path; a content uri gives the DATA column of its row. Null when the
	 * path is not known.
	 */
	public static String getImgPahtFromUri(Context context, Uri uri) {
		if (uri == null) {
			return null;
		}
		if ("file".equalsIgnoreCase(uri.getScheme())) {
			return uri.getPath();
		}
		String[] projection = { MediaStore.MediaColumns.DATA };
		Cursor cursor = null;
		try {
			cursor = context.getContentResolver().query(uri, projection, null, null, null);
			if (cursor != null && cursor.moveToFirst()) {
				int column = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
				if (column >= 0) {
					return cursor.getString(column);
				}
			}
		} catch (RuntimeException e) {
			// No provider, no permission or no such column: the path is unknown.
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return null;
	}
}
