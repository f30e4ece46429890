/*
 * Drives one game session under Robolectric against a local update server and prints each outcome
 * to standard output. GameActivity forwards its lifecycle to the proxy stub and starts an update
 * check in onCreate. playOneSession starts the server on the port taken from HOSTURL, builds the
 * activity and waits for the check. It then lets three seconds pass and sends role data. Finally
 * it presses back, confirms the exit dialog and tears the activity down.
 */
package com.norvavel.dizzyrun.dangle;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.torberio.game.proxy.BaseJSONClient;
import com.torberio.game.proxy.XMActivityStubImpl;
import com.torberio.game.proxy.XMExitCallback;
import com.torberio.game.proxy.XMExiterImpl;
import com.torberio.game.proxy.XMExtDataListenerImpl;
import com.torberio.game.proxy.XMUpdateObserver;
import com.torberio.game.proxy.XMUpdateObserverParams;
import com.torberio.game.proxy.XMUpdateObserverResult;
import com.torberio.game.proxy.XMUtils;

import java.time.Duration;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import updateserver.UpdateServer;

/**
 * The example game: it plays the game's part around the proxy for one session and prints what
 * happens. Not a test; run it with mvn test -Dtest=ExampleGame.
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleGame {

	public static class GameActivity extends Activity {
		private final XMActivityStubImpl proxy = new XMActivityStubImpl();
		/**
		 * Polled by playOneSession to learn that the update check has answered.
		 */
		volatile boolean updateChecked;

		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			proxy.applicationInit(this);
			// The server knows version 2 for this package, so version "1" is older and the server
			// answers with status true.
			new XMUpdateObserver(this).request(new XMUpdateObserverParams("dangle", "1",
					getPackageName()), new BaseJSONClient.Listener<XMUpdateObserverResult>() {
						@Override
						public void onResult(XMUpdateObserverResult result) {
							System.out.println(result == null ? "update check failed"
									: "needs update: " + result.isNeedUpdate() + ", "
											+ result.getMessage());
							updateChecked = true;
						}
					});
		}

		@Override
		protected void onResume() {
			super.onResume();
			proxy.onResume(this);
		}

		@Override
		protected void onPause() {
			super.onPause();
			proxy.onPause(this);
		}

		@Override
		protected void onDestroy() {
			proxy.applicationDestroy(this);
			super.onDestroy();
		}

		void playerIn() {
			// Sends a role named Hero in zone 12; playOneSession then prints both from
			// XMExtDataListenerImpl's static fields.
			new XMExtDataListenerImpl().setExtData(this, "{\"_id\":\"u1\",\"roleId\":7,"
					+ "\"roleName\":\"Hero\",\"roleLevel\":30,\"zoneId\":12,\"zoneName\":\"East\","
					+ "\"balance\":50,\"vip\":2,\"partyName\":\"Red\"}");
		}

		@Override
		public void onBackPressed() {
			new XMExiterImpl().exit(this, new XMExitCallback() {
				@Override
				public void onExit() {
					// finish marks the activity as finishing, which playOneSession prints after
					// confirming the dialog.
					finish();
				}
			});
		}
	}

	@Test
	public void playOneSession() throws Exception {
		// Routes android.util.Log output, including the channel SDK's call log, to standard
		// output.
		ShadowLog.stream = System.out;
		Context app = RuntimeEnvironment.getApplication();
		String host = XMUtils.getXMConfig(app, "HOSTURL");
		HttpServer server = UpdateServer.start(Integer.parseInt(host.substring(host.lastIndexOf(':') + 1)),
				Collections.singletonMap(app.getPackageName(), 2));
		try {
			ActivityController<GameActivity> game = Robolectric.buildActivity(GameActivity.class).setup();
			// Polls up to 1000 times at 10 ms, about ten seconds. Each idle of the main looper
			// runs the runnable that the background thread posted.
			for (int i = 0; i < 1000 && !game.get().updateChecked; i++) {
				Thread.sleep(10);
				shadowOf(Looper.getMainLooper()).idle();
			}
			// Advances the UI clock three seconds, so the proxy's delayed start, due three seconds
			// after init, runs before role data is sent.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
			game.get().playerIn();
			System.out.println("role in zone " + XMExtDataListenerImpl.zoneId + ": "
					+ XMExtDataListenerImpl.roleName);
			game.get().onBackPressed();
			// Presses the positive button of the dialog that onBackPressed opened; the following
			// idle runs anything the click posted.
			ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
			shadowOf(Looper.getMainLooper()).idle();
			System.out.println("game finishing: " + game.get().isFinishing());
			// Drives the rest of the lifecycle so the proxy also sees onPause and
			// applicationDestroy.
			game.pause().stop().destroy();
		} finally {
			// Stops the server even if the session throws, freeing the port.
			server.stop(0);
		}
	}
}
