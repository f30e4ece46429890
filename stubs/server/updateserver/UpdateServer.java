// Stand-in for the game's update server, which can't be had here. On the JDK alone, it answers a
// POST to /game_agent/preCheckUpdate with {"status": …, "message": …}: status is true when the
// form's versionCode is lower than the latest version code it was started with for its packageId.
// Run: java stubs/server/updateserver/UpdateServer.java PORT packageId=latestVersionCode …
package updateserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class UpdateServer {

	public static void main(String[] args) throws IOException {
		Map<String, Integer> latest = new HashMap<>();
		for (int i = 1; i < args.length; i++) {
			String[] pair = args[i].split("=", 2);
			latest.put(pair[0], Integer.parseInt(pair[1]));
		}
		HttpServer server = start(Integer.parseInt(args[0]), latest);
		System.out.println("update server on port " + server.getAddress().getPort());
	}

	/** Starts on this machine's loopback; port 0 takes a free one. */
	public static HttpServer start(int port, final Map<String, Integer> latest) throws IOException {
		HttpServer server = HttpServer.create(
				new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/game_agent/preCheckUpdate", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				Map<String, String> form = new HashMap<>();
				String body = new String(exchange.getRequestBody().readAllBytes(),
						StandardCharsets.UTF_8);
				for (String field : body.split("&")) {
					String[] pair = field.split("=", 2);
					form.put(URLDecoder.decode(pair[0], StandardCharsets.UTF_8),
							pair.length > 1 ? URLDecoder.decode(pair[1], StandardCharsets.UTF_8) : "");
				}
				Integer newest = latest.get(form.get("packageId"));
				String answer;
				if (newest == null) {
					answer = "{\"status\": false, \"message\": \"No version is known for this package\"}";
				} else {
					boolean older = Integer.parseInt(form.get("versionCode")) < newest;
					answer = "{\"status\": " + older + ", \"message\": \"The latest version is "
							+ newest + "\"}";
				}
				byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
				exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
				exchange.sendResponseHeaders(200, bytes.length);
				OutputStream out = exchange.getResponseBody();
				out.write(bytes);
				out.close();
			}
		});
		server.start();
		return server;
	}
}
