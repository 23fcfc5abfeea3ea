package com.lorritia.promotion;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for the maker's promotion service, which is not rebuilt: there is no promotion
 * server, so loading always fails, promotion is never opened and nothing is shown.
 */
public class PromotionSDK {

	/**
	 * Reports loadDataFailed at once.
	 */
	public static void initPromotionUnit(Context context, Callback callback) {
		if (callback != null) {
			callback.loadDataFailed("no promotion server");
		}
	}

	public static boolean isPromotionOpened() {
		return false;
	}

	public static void showPromotionUnit(Activity activity) {
	}

	public interface Callback {
		void loadDataCompleted();

		void loadDataFailed(String error);
	}
}
