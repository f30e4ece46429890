/*
 * Checks, under Robolectric, how XMActivityStubImpl and XMExiterImpl drive the Downjoy SDK,
 * reading the SDK's log lines as the record of its calls. Before each test, setUp writes channel
 * settings into the app's manifest meta-data, mixing int, boolean and string values. The tests
 * then advance the main looper's clock with pass and compare the logged calls.
 */
package com.torberio.game.proxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Looper;

import com.downjoy.Downjoy;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ChannelSdkTest {

	private Activity activity;
	private Bundle config;

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		// The package's live metaData bundle lets tests add, change and remove settings, which
		// getXMConfig then reads.
		config = shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(
				activity.getPackageName()).applicationInfo.metaData;
		// getXMConfig turns ints and booleans into strings, so for example 22 shows up as appId=22
		// in the init log line.
		config.putInt("floatLocation", 3);
		config.putBoolean("isShowDownjoy", true);
		config.putString("MERCHANT_ID", "m1");
		config.putInt("DANGLE_APP_ID", 22);
		config.putString("DANGLE_SERVER_ID", "s3");
		config.putString("DANGLE_APP_KEY", "k4");
	}

	/**
	 * Advances the paused main looper's clock, running every task that falls due.
	 */
	private void pass(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	private List<String> sdkCalls() {
		List<String> calls = new ArrayList<String>();
		// Each entry under the SDK's tag is one call with its values, so both order and count can
		// be compared.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(Downjoy.TAG)) {
			calls.add(item.msg);
		}
		return calls;
	}

	@Test
	public void startCreatesIconAfterThreeSecondsAndLifecycleReachesItUntilDestroy() {
		XMActivityStubImpl stub = new XMActivityStubImpl();
		stub.applicationInit(activity);
		stub.onResume(activity);
		// At 2999 ms nothing, not even init, has reached the SDK; at 3000 ms init and the icon
		// setup arrive together.
		pass(2999);
		assertEquals(0, sdkCalls().size());
		pass(1);
		stub.onResume(activity);
		stub.onPause(activity);
		stub.applicationDestroy(activity);
		// This second round after destroy must log nothing, because the expected list has resume,
		// pause and destroy once each.
		stub.onResume(activity);
		stub.onPause(activity);
		stub.applicationDestroy(activity);
		// floatLocation 3 is expected to reach the SDK as location 2.
		assertEquals(Arrays.asList("init merchantId=m1 appId=22 serverId=s3 appKey=k4",
				"setInitLocation 2", "showDownjoyIconAfterLogined true", "resume", "pause",
				"destroy"), sdkCalls());
	}

	@Test
	public void destroyWithinThreeSecondsOfInitCreatesNoIcon() {
		XMActivityStubImpl stub = new XMActivityStubImpl();
		stub.applicationInit(activity);
		stub.applicationDestroy(activity);
		// Destroying before the delay elapses must leave the delayed start unrun, so no call is
		// logged, not even init.
		pass(3000);
		assertEquals(0, sdkCalls().size());
	}

	@Test
	public void floatLocationOutOfRangeKeepsDefaultMissingFlagIsFalseMissingLocationThrows() {
		// Location 7 is expected to fall back to 4, and the removed boolean is expected to read as
		// false.
		config.putInt("floatLocation", 7);
		config.remove("isShowDownjoy");
		new XMActivityStubImpl().applicationInit(activity);
		pass(3000);
		assertTrue(sdkCalls().contains("setInitLocation 4"));
		assertTrue(sdkCalls().contains("showDownjoyIconAfterLogined false"));

		// Without floatLocation, applicationInit is expected to throw NumberFormatException.
		config.remove("floatLocation");
		try {
			new XMActivityStubImpl().applicationInit(activity);
			fail();
		} catch (NumberFormatException expected) {
		}
	}

	@Test
	public void exitCallsOnExitOnlyWhenConfirmed() {
		new XMActivityStubImpl().applicationInit(activity);
		pass(3000);
		// An array lets the anonymous callback count exits.
		final int[] exits = { 0 };
		XMExitCallback callback = new XMExitCallback() {
			@Override
			public void onExit() {
				exits[0]++;
			}
		};
		XMExiter exiter = new XMExiterImpl();
		exiter.exit(activity, callback);
		// Cancel makes the SDK dialog report 2001, which must not reach onExit; only the positive
		// button's 2000 does.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		// pass(0) runs anything the click posted without moving the clock.
		pass(0);
		assertEquals(0, exits[0]);
		exiter.exit(activity, callback);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		pass(0);
		assertEquals(1, exits[0]);
	}
}
