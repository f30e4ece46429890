package com.torberio.game.proxy;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class XMUtils {

	/**
	 * 读取AndroidManifest.xml中application的meta-data配置，没有时返回null
	 */
	public static String getXMConfig(Context context, String key) {
		try {
			Bundle metaData = context.getPackageManager().getApplicationInfo(
					context.getPackageName(), PackageManager.GET_META_DATA).metaData;
			// aapt stores numbers and booleans typed, so each value is turned into a String.
			Object value = metaData == null ? null : metaData.get(key);
			// An int 22 comes back as "22", and a boolean true as "true".
			return value == null ? null : String.valueOf(value);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			return null;
		}
	}
}
