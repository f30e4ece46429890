/*
 * Runs an activity's exit flow, reporting a go-ahead through XMExitCallback.
 */
package com.torberio.game.proxy;

import android.app.Activity;

public interface XMExiter {
	void exit(Activity activity, XMExitCallback callback);
}
