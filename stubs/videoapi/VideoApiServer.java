// Stand-in for the video web API that Videolist reads, a server that can't be had here. It runs on
// the JDK's own HTTP server on this machine's loopback and answers GET /videos/<category> with
// {"data":[{"name":…,"url":<video id>,"description":…}]}, the videos of that category in
// videos.tsv (category, name, id, description a line); an unknown category gets an empty array.
package videoapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class VideoApiServer {

	private static final String PATH = "/videos/";
	private final HttpServer server;

	public VideoApiServer(int port) throws IOException {
		final List<String[]> videos = new ArrayList<String[]>();
		BufferedReader reader = new BufferedReader(new InputStreamReader(
				VideoApiServer.class.getResourceAsStream("videos.tsv"), StandardCharsets.UTF_8));
		for (String line; (line = reader.readLine()) != null; ) {
			if (!line.isEmpty()) {
				videos.add(line.split("\t"));
			}
		}
		reader.close();

		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext(PATH, new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				String category = exchange.getRequestURI().getPath().substring(PATH.length());
				JsonArray data = new JsonArray();
				for (String[] video : videos) {
					if (video[0].equals(category)) {
						JsonObject entry = new JsonObject();
						entry.addProperty("name", video[1]);
						entry.addProperty("url", video[2]);
						entry.addProperty("description", video[3]);
						data.add(entry);
					}
				}
				JsonObject body = new JsonObject();
				body.add("data", data);
				byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
				exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
				exchange.sendResponseHeaders(200, bytes.length);
				OutputStream out = exchange.getResponseBody();
				out.write(bytes);
				out.close();
			}
		});
		server.start();
	}

	public void stop() {
		server.stop(0);
	}

	/** Serves on the port given as the only argument, until the process is ended. */
	public static void main(String[] args) throws IOException {
		new VideoApiServer(Integer.parseInt(args[0]));
		System.out.println("Video API stand-in on http://localhost:" + args[0] + PATH);
	}
}
