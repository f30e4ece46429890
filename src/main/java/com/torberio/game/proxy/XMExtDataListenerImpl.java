/*
 * Parses ext JSON through XMUserExt and keeps the zone id and role name in static fields;
 * unparseable JSON leaves earlier values unchanged.
 */
package com.torberio.game.proxy;

import android.app.Activity;

public class XMExtDataListenerImpl implements XMExtDataListener {

	public static int zoneId;
	public static String roleName;

	@Override
	public void setExtData(Activity activity, String extJsonStr) {

		XMUserExt userExt = new XMUserExt().parseUserExt(activity, extJsonStr);
		if (userExt == null) {
			return;
		}

		zoneId = userExt.getZoneId();
		roleName = userExt.getRoleName();
	}

}
