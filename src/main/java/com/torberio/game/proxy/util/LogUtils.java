/*
 * Logs info-level messages to logcat under one fixed tag.
 */
package com.torberio.game.proxy.util;

import android.util.Log;

public class LogUtils {
	private static final String TAG = "XMProxy";

	public static void i(String msg) {
		Log.i(TAG, msg);
	}
}
