/*
 * Gives BaseJSONClient the endpoint, parameters and response mapping for an update check. Channel
 * code, version code and package id go out as a string map, and the reply's status and message
 * fields become an XMUpdateObserverResult.
 */
package com.torberio.game.proxy;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class XMUpdateObserver extends
		BaseJSONClient<XMUpdateObserverParams, XMUpdateObserverResult> {

	/**
	 * Nothing in this class replaces the %HOSTURL% placeholder.
	 */
	private static String URL = "http://%HOSTURL%/game_agent/preCheckUpdate";

	public XMUpdateObserver(Activity context) {
		super(context);
	}

	@Override
	Map<String, String> collectParameters(XMUpdateObserverParams params) {
		Map<String, String> map = new HashMap<String, String>();
		map.put("channelCode", params.getChannelCode());
		map.put("versionCode", params.getVersionCode());
		map.put("packageId", params.getPackageId());

		return map;
	}

	@Override
	XMUpdateObserverResult getResult(JSONObject json) {
		try {
			boolean isNeedUpdate = json.getBoolean("status");
			String message = json.getString("message");
			return new XMUpdateObserverResult(isNeedUpdate, message);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Null is returned when status or message is missing or has the wrong type.
		return null;
	}

	@Override
	String getLoadingMessage() {
		return null;
	}

	@Override
	String getFailedMessage() {
		return null;
	}

	@Override
	String getUrl() {
		return URL;
	}

}
