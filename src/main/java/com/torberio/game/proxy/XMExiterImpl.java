/*
 * Opens the Downjoy exit dialog and calls the caller's onExit only on status 2000; any other
 * status leaves the game running.
 */
package com.torberio.game.proxy;

import android.app.Activity;

import com.downjoy.CallbackListener;
import com.downjoy.Downjoy;

public class XMExiterImpl implements XMExiter {
	@Override
	public void exit(Activity activity, final XMExitCallback callback) {
		Downjoy.getInstance().openExitDialog(activity,
				new CallbackListener<String>() {
					@Override
					public void callback(int statusCode, String data) {
						// 2000: the user confirmed exiting
						if (2000 == statusCode) {
							callback.onExit();
						}
					}
				});
	}
}
