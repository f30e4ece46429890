/*
 * Hooks the Downjoy SDK into the activity lifecycle that the parent stub passes down.
 * applicationInit reads the float location from the XM config, maps it to a zero-based value and
 * schedules createFloat three seconds later. createFloat builds the shared downjoy field, which
 * onResume and onPause forward to and applicationDestroy tears down. Until that delayed creation
 * runs, resume and pause do nothing.
 */
package com.torberio.game.proxy;

import android.app.Activity;
import android.os.Handler;

import com.downjoy.Downjoy;
import com.downjoy.InitListener;

public class XMActivityStubImpl extends XMStatActivityStub {

	/**
	 * Zero-based position for setInitLocation; it stays 4 unless the config value is between 1 and
	 * 6.
	 */
	private int floatLocation = 4;
	private Handler mHandler;

	@Override
	public void applicationInit(final Activity context) {
		super.applicationInit(context);
		// Integer.parseInt throws NumberFormatException when the config value is not an integer.
		int position = Integer.parseInt(XMUtils.getXMConfig(context,
				"floatLocation"));
		// Config values 1 to 6 become 0 to 5, so 3 becomes 2; any other value keeps the default 4.
		switch (position) {
		case 1:
			floatLocation = 0;
			break;
		case 2:
			floatLocation = 1;
			break;
		case 3:
			floatLocation = 2;
			break;
		case 4:
			floatLocation = 3;
			break;
		case 5:
			floatLocation = 4;
			break;
		case 6:
			floatLocation = 5;
			break;
		}
		mHandler = new Handler();
		// Creation is delayed 3000 ms; applicationDestroy removes this pending callback so it
		// cannot run after destroy.
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				createFloat(context);
			}
		}, 3000);
	}

	@Override
	public void onResume(Activity context) {
		super.onResume(context);
		doOnResume(context);
	}

	@Override
	public void onPause(Activity context) {
		super.onPause(context);
		doOnPause(context);
	}

	@Override
	public void applicationDestroy(Activity context) {
		super.applicationDestroy(context);
		if (mHandler != null) {
			mHandler.removeCallbacksAndMessages(null);
		}
		// Clearing the field turns later doOnResume and doOnPause calls into no-ops.
		if (downjoy != null) {
			downjoy.destroy();
			downjoy = null;
		}
	}

	Downjoy downjoy;

	private void createFloat(Activity context) {
		// 从配置里面读出当乐使用的信息
		String MERCHANT_ID = XMUtils.getXMConfig(context, "MERCHANT_ID");
		String DANGLE_APP_ID = XMUtils.getXMConfig(context, "DANGLE_APP_ID");
		String DANGLE_SERVER_ID = XMUtils
				.getXMConfig(context, "DANGLE_SERVER_ID");
		String DANGLE_APP_KEY = XMUtils.getXMConfig(context, "DANGLE_APP_KEY");
		boolean isShowDownjoy = Boolean.parseBoolean(XMUtils.getXMConfig(
				context, "isShowDownjoy"));
		downjoy = Downjoy.getInstance(context, MERCHANT_ID, DANGLE_APP_ID,
				DANGLE_SERVER_ID, DANGLE_APP_KEY, new InitListener() {
					@Override
					public void onInitComplete() {
					}
				});
		downjoy.setInitLocation(floatLocation);
		downjoy.showDownjoyIconAfterLogined(isShowDownjoy);
	}

	private void doOnResume(Activity context) {
		if (downjoy != null) {
			downjoy.resume(context);
		}
	}

	private void doOnPause(Activity context) {
		if (downjoy != null) {
			downjoy.pause();
		}
	}
}
