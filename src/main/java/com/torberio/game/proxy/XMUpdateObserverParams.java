/*
 * Holds the update check's inputs as given; the tests pass channel "dangle", a version such as "3"
 * and the app's package name.
 */
package com.torberio.game.proxy;

public class XMUpdateObserverParams {
	private String channelCode;
	private String versionCode;
	private String packageId;

	public XMUpdateObserverParams(String channelCode, String versionCode,
			String packageId) {
		this.channelCode = channelCode;
		this.versionCode = versionCode;
		this.packageId = packageId;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public String getVersionCode() {
		return versionCode;
	}

	public String getPackageId() {
		return packageId;
	}
}
