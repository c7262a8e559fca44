/*
 * Stand-in for the ad server: an ad service, not rebuilt here. It serves on loopback and answers
 * GET /mobilerespond.aspx with the one ad it was started with, in the JSON form that AdsGeta
 * reads. AdsGeta's URL stays as written: runs and tests point the JVM's http.proxyHost and
 * http.proxyPort at this server, and the request reaches it.
 *
 * Alone: java stubs/adserver/AdServer.java PORT LINK IMAGE TIMERESET DELAYTIME STATUS
 */
package adserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;

public class AdServer {

	private final HttpServer server;
	/** How many ad requests have been answered. */
	public final AtomicInteger requests = new AtomicInteger();

	public AdServer(int port, String link, String image, int timeReset, int delaytime,
			boolean status) throws IOException {
		byte[] body = ("{\"ads\":[{\"link\":" + quote(link) + ",\"image\":" + quote(image)
				+ ",\"timeReset\":" + timeReset + ",\"delaytime\":" + delaytime + ",\"status\":"
				+ status + "}]}").getBytes(StandardCharsets.UTF_8);
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/mobilerespond.aspx", exchange -> {
			if ("GET".equals(exchange.getRequestMethod())) {
				requests.incrementAndGet();
				exchange.sendResponseHeaders(200, body.length);
				try (OutputStream out = exchange.getResponseBody()) {
					out.write(body);
				}
			} else {
				exchange.sendResponseHeaders(405, -1);
			}
			exchange.close();
		});
		server.start();
	}

	private static String quote(String text) {
		return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
	}

	public int port() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	public static void main(String[] args) throws IOException {
		AdServer server = new AdServer(Integer.parseInt(args[0]), args[1], args[2],
				Integer.parseInt(args[3]), Integer.parseInt(args[4]), Boolean.parseBoolean(args[5]));
		System.out.println("ad server on 127.0.0.1:" + server.port());
	}
}
