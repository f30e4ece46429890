// Stand-in for the Downjoy channel SDK (sign-in, billing and its floating icon), which no registry
// serves. It is not the SDK: it keeps the one instance, logs every call with its values under the
// tag "Downjoy", and its exit dialog calls back 2000 on confirm and 2001 on cancel.
package com.downjoy;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;

public class Downjoy {
	public static final String TAG = "Downjoy";
	private static Downjoy instance;

	public static Downjoy getInstance(Context context, String merchantId, String appId,
			String serverId, String appKey, InitListener listener) {
		Log.i(TAG, "init merchantId=" + merchantId + " appId=" + appId + " serverId=" + serverId
				+ " appKey=" + appKey);
		instance = new Downjoy();
		listener.onInitComplete();
		return instance;
	}

	public static Downjoy getInstance() {
		return instance;
	}

	public void setInitLocation(int location) {
		Log.i(TAG, "setInitLocation " + location);
	}

	public void showDownjoyIconAfterLogined(boolean show) {
		Log.i(TAG, "showDownjoyIconAfterLogined " + show);
	}

	public void resume(Context context) {
		Log.i(TAG, "resume");
	}

	public void pause() {
		Log.i(TAG, "pause");
	}

	public void destroy() {
		Log.i(TAG, "destroy");
	}

	public void openExitDialog(Activity activity, final CallbackListener<String> listener) {
		Log.i(TAG, "openExitDialog");
		DialogInterface.OnClickListener answer = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				int status = which == DialogInterface.BUTTON_POSITIVE ? 2000 : 2001;
				Log.i(TAG, "exit dialog answered " + status);
				listener.callback(status, null);
			}
		};
		new AlertDialog.Builder(activity).setMessage("Exit the game?")
				.setPositiveButton("Exit", answer).setNegativeButton("Cancel", answer).show();
	}
}
