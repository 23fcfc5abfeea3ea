package com.lorritia.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.widget.Toast;

/**
 * Stand-in for the maker's common library: device features, intent checks, toasts and screen
 * sizes.
 */
public class PhoneUtils {

	public static boolean hasSystemFeature(Context context, String feature) {
		return context.getPackageManager().hasSystemFeature(feature);
	}

	/**
	 * True when some activity can handle the intent.
	 */
	public static boolean resolveActivity(Context context, Intent intent) {
		return intent.resolveActivity(context.getPackageManager()) != null;
	}

	public static void showToast(Context context, int resId) {
		Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
	}

	/**
	 * The display size in pixels: x is the width, y the height.
	 */
	public static Point getScreenWithHeight(Activity activity) {
		Point size = new Point();
		activity.getWindowManager().getDefaultDisplay().getSize(size);
		return size;
	}

	/**
	 * Pixels divided by the display density, rounded. At density 1 this returns px.
	 */
	public static int changePixelToDp(Context context, int px) {
		float density = context.getResources().getDisplayMetrics().density;
		return Math.round(px / density);
	}
}
