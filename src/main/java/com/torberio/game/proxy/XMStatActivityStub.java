package com.torberio.game.proxy;

import android.app.Activity;

/**
 * The game's lifecycle hooks; a channel's XMActivityStubImpl overrides them and calls through.
 */
public class XMStatActivityStub {

	/**
	 * Every hook here is empty, so overrides needn't call super.
	 */
	public void applicationInit(Activity context) {
	}

	public void onResume(Activity context) {
	}

	public void onPause(Activity context) {
	}

	public void applicationDestroy(Activity context) {
	}
}
