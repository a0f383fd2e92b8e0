// Stand-in for the payment SDK's web servers (pay status, number upload, behaviour posts): a loopback HTTP server that records what it receives.
package com.telrelix.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class JoyServer {
	private static HttpServer server;
	/** Each request as "METHOD path?query body", the body URL-decoded. */
	public static final List<String> received = Collections.synchronizedList(new ArrayList<String>());

	/** Starts on 127.0.0.1 at a free port (once) and sets joy.server, which the SDK's HTTP calls follow. */
	public static synchronized void start() throws IOException {
		if (server == null) {
			server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
			server.createContext("/", new HttpHandler() {
				public void handle(HttpExchange ex) throws IOException {
					String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
					received.add(ex.getRequestMethod() + " " + ex.getRequestURI() + " " + URLDecoder.decode(body, "UTF-8"));
					byte[] answer = ("received " + received.size()).getBytes(StandardCharsets.UTF_8);
					ex.sendResponseHeaders(200, answer.length);
					OutputStream out = ex.getResponseBody();
					out.write(answer);
					out.close();
				}
			});
			server.start();
		}
		System.setProperty("joy.server", "http://127.0.0.1:" + server.getAddress().getPort());
	}
}
