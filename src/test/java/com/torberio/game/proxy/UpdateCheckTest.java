/*
 * Checks XMUpdateObserver end to end against a local update server. An older version gets
 * needUpdate with the server's message, an unreachable host gives a null result, and an answer
 * lacking status or message converts to null. Tests that reach the network point HOSTURL meta-data
 * at the host first, and check waits for the listener while idling the main looper.
 */
package com.torberio.game.proxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import updateserver.UpdateServer;

@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {

	private Activity activity;
	private Bundle config;

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		config = shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(
				activity.getPackageName()).applicationInfo.metaData;
	}

	/**
	 * Returns every result delivered, so a failure shows as a one-element list holding null rather
	 * than an empty list.
	 */
	private List<XMUpdateObserverResult> check(String versionCode) throws InterruptedException {
		final List<XMUpdateObserverResult> results = new ArrayList<XMUpdateObserverResult>();
		new XMUpdateObserver(activity).request(new XMUpdateObserverParams("dangle", versionCode,
				activity.getPackageName()), new BaseJSONClient.Listener<XMUpdateObserverResult>() {
					@Override
					public void onResult(XMUpdateObserverResult result) {
						results.add(result);
					}
				});
		// Up to 1000 polls of 10 ms each; idling the main looper runs the UI-thread runnable that
		// calls the listener.
		for (int i = 0; i < 1000 && results.isEmpty(); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return results;
	}

	@Test
	public void olderVersionNeedsUpdateWithServersMessage() throws Exception {
		HttpServer server = UpdateServer.start(0,
				Collections.singletonMap(activity.getPackageName(), 5));
		try {
			// HOSTURL is set only after start, because port 0 picks a free port that is known only
			// from getAddress.
			config.putString("HOSTURL", server.getAddress().getHostString() + ":"
					+ server.getAddress().getPort());
			// Version 3 is below the server's 5 for this package, so status is true and the
			// message names version 5.
			XMUpdateObserverResult result = check("3").get(0);
			assertTrue(result.isNeedUpdate());
			assertEquals("The latest version is 5", result.getMessage());
		} finally {
			server.stop(0);
		}
	}

	@Test
	public void noServerGivesNull() throws Exception {
		// Binding port 0 and then closing the socket leaves a port with nothing listening, so the
		// POST fails to connect.
		ServerSocket socket = new ServerSocket(0);
		config.putString("HOSTURL", socket.getInetAddress().getHostAddress() + ":"
				+ socket.getLocalPort());
		socket.close();
		assertEquals(Collections.singletonList(null), check("3"));
	}

	@Test
	public void answerWithoutStatusOrMessageGivesNull() throws Exception {
		XMUpdateObserver observer = new XMUpdateObserver(activity);
		// Each answer lacks one of the two fields that the server sends.
		assertNull(observer.getResult(new JSONObject("{\"message\":\"m\"}")));
		assertNull(observer.getResult(new JSONObject("{\"status\":true}")));
	}
}
