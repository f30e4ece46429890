/*
 * Runs one form-encoded HTTP POST per request and delivers its JSON answer, converted by the
 * subclass, back on the UI thread. A subclass supplies the form fields, the URL template, the
 * conversion and optional loading and failure texts. request shows the loading dialog and starts a
 * thread that posts, parses and converts. That thread then posts a runnable to the UI thread,
 * which dismisses the dialog, toasts on failure and calls the listener. A null result is the only
 * failure signal, so listeners must accept null.
 */
package com.torberio.game.proxy;

import android.app.Activity;
import android.app.ProgressDialog;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

import org.json.JSONObject;

/**
 * POSTs a request's parameters form-encoded to the game's server off the main thread and hands
 * the parsed JSON answer to the listener on the main thread; null when the request fails.
 */
public abstract class BaseJSONClient<P, R> {

	public interface Listener<R> {
		void onResult(R result);
	}

	protected Activity context;

	public BaseJSONClient(Activity context) {
		this.context = context;
	}

	abstract Map<String, String> collectParameters(P params);

	abstract R getResult(JSONObject json);

	abstract String getLoadingMessage();

	abstract String getFailedMessage();

	abstract String getUrl();

	public void request(final P params, final Listener<R> listener) {
		final ProgressDialog dialog = getLoadingMessage() == null ? null
				: ProgressDialog.show(context, null, getLoadingMessage());
		new Thread() {
			@Override
			public void run() {
				R result = null;
				try {
					// Any exception from collecting, posting, parsing or converting is printed and
					// leaves result null; getResult returning null is treated as failure too.
					result = getResult(new JSONObject(post(collectParameters(params))));
				} catch (Exception e) {
					e.printStackTrace();
				}
				final R answer = result;
				context.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if (dialog != null) {
							dialog.dismiss();
						}
						// The failure toast appears only when a failure text is given; the
						// listener is called either way.
						if (answer == null && getFailedMessage() != null) {
							Toast.makeText(context, getFailedMessage(),
									Toast.LENGTH_SHORT).show();
						}
						listener.onResult(answer);
					}
				});
			}
		}.start();
	}

	private String post(Map<String, String> map) throws Exception {
		StringBuilder form = new StringBuilder();
		for (Map.Entry<String, String> entry : map.entrySet()) {
			if (form.length() > 0) {
				form.append('&');
			}
			form.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
					.append(URLEncoder.encode(entry.getValue(), "UTF-8"));
		}
		String url = getUrl().replace("%HOSTURL%",
				XMUtils.getXMConfig(context, "HOSTURL"));
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		connection.setRequestMethod("POST");
		connection.setDoOutput(true);
		connection.setRequestProperty("Content-Type",
				"application/x-www-form-urlencoded; charset=UTF-8");
		OutputStream out = connection.getOutputStream();
		out.write(form.toString().getBytes("UTF-8"));
		out.close();
		InputStream in = connection.getInputStream();
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		// Decoding happens only after all bytes are collected, so a UTF-8 character split across
		// two reads stays whole.
		for (int n; (n = in.read(buffer)) > 0;) {
			body.write(buffer, 0, n);
		}
		in.close();
		connection.disconnect();
		return body.toString("UTF-8");
	}
}
