/*
 * Starts a local JDK HTTP server that echoes the method, two headers and the body. It then checks
 * that HttpRequestHandler posts the form with the custom header and user agent and exposes the
 * status code and content.
 */
package org.bririnix.comm.http;

import static org.junit.Assert.assertEquals;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.io.IOUtils;
import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

public class HttpRequestHandlerTest {

	@Test
	public void postsTheFormAndReadsStatusAndContent() throws Exception {
		// Port 0 lets the system pick a free port, which is read back through getAddress when
		// building the URL.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/form", exchange -> {
			String echo = exchange.getRequestMethod() + " " + exchange.getRequestHeaders().getFirst("X-Token") + " "
					+ exchange.getRequestHeaders().getFirst("User-Agent") + " "
					+ IOUtils.toString(exchange.getRequestBody(), "UTF-8");
			byte[] body = echo.getBytes("UTF-8");
			// The server answers 201 rather than 200, which shows the status is read from the
			// response and not assumed.
			exchange.sendResponseHeaders(201, body.length);
			try (OutputStream os = exchange.getResponseBody()) {
				os.write(body);
			}
		});
		server.start();
		try {
			Map<String, String> param = new HashMap<String, String>();
			param.put("q", "a b");
			Map<String, String> header = new HashMap<String, String>();
			header.put("X-Token", "t1");
			HttpRequestHandler<Object> handler = new HttpRequestHandler<Object>(
					"http://127.0.0.1:" + server.getAddress().getPort() + "/form", param, header, "agent/1");
			handler.handle();
			assertEquals(201, handler.getStatusCode());
			// "a b" arrives as "q=a+b", so the parameters are form-encoded with a space sent as a
			// plus.
			assertEquals("POST t1 agent/1 q=a+b", handler.getContent());
		} finally {
			// Stopping in finally frees the port even when an assertion fails.
			server.stop(0);
		}
	}
}
