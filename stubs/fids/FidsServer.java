/*
 * Stand-in for the airport's web service (FIDS), which can't be had here: a small HTTP server on
 * 127.0.0.1 that answers the app's queries from stubs/fids/data.json and serves the placeholder
 * images beside it. Each record there lists under "match" the query values it answers to (several
 * separated by commas, e.g. the weekdays "dan"); the answer is the JSON array of the records of the
 * query's "action" that match, without their "match".
 */
package fids;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public final class FidsServer {

	private static final File DIR = new File("stubs/fids");
	private static HttpServer server;

	/** Starts the server, once per JVM, on the port of the given service address. */
	public static synchronized void start(String serviceUrl) throws IOException {
		if (server != null)
			return;
		final JsonObject data;
		try (Reader reader = new FileReader(new File(DIR, "data.json"), StandardCharsets.UTF_8)) {
			data = JsonParser.parseReader(reader).getAsJsonObject();
		}
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", URI.create(serviceUrl).getPort()), 0);
		server.createContext("/", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				URI uri = exchange.getRequestURI();
				byte[] body;
				if (uri.getPath().endsWith(".png")) {
					File image = new File(DIR, new File(uri.getPath()).getName());
					if (!image.isFile()) {
						exchange.sendResponseHeaders(404, -1);
						exchange.close();
						return;
					}
					body = Files.readAllBytes(image.toPath());
					exchange.getResponseHeaders().set("Content-Type", "image/png");
				} else {
					body = answer(data, query(uri.getRawQuery())).toString().getBytes(StandardCharsets.UTF_8);
					exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
				}
				exchange.sendResponseHeaders(200, body.length);
				try (OutputStream out = exchange.getResponseBody()) {
					out.write(body);
				}
			}
		});
		server.start();
	}

	/** Stops the server, so that the app's requests fail until it is started again. */
	public static synchronized void stop() {
		if (server != null)
			server.stop(0);
		server = null;
	}

	private static Map<String, String> query(String rawQuery) {
		Map<String, String> query = new HashMap<String, String>();
		if (rawQuery != null)
			for (String pair : rawQuery.split("&")) {
				String[] nameAndValue = pair.split("=", 2);
				query.put(nameAndValue[0],
						nameAndValue.length > 1 ? URLDecoder.decode(nameAndValue[1], StandardCharsets.UTF_8) : "");
			}
		return query;
	}

	private static JsonArray answer(JsonObject data, Map<String, String> query) {
		JsonArray answer = new JsonArray();
		JsonElement records = data.get(String.valueOf(query.get("action")));
		if (records == null)
			return answer;
		for (JsonElement element : records.getAsJsonArray()) {
			JsonObject record = element.getAsJsonObject().deepCopy();
			boolean matches = true;
			for (Map.Entry<String, JsonElement> wanted : record.remove("match").getAsJsonObject().entrySet())
				matches &= Arrays.asList(wanted.getValue().getAsString().split(",")).contains(query.get(wanted.getKey()));
			if (matches)
				answer.add(record);
		}
		return answer;
	}
}
