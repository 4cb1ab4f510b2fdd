// Stand-in for Last.fm's web service: a small HTTP server on port 80 of this machine that answers
// GET /2.0/?method=album.search&album=NAME&format=json from its own catalogue (stubs/lastfm/albums.tsv)
// in album.search's JSON shape, and serves the pictures it names (plain squares of the album's colour)
// at /art/<row>/<size>.png on the host it was asked by. stubs/hosts sends ws.audioscrobbler.com here.
package com.example.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LastFmServer {

	private static final String[] SIZES = {"small", "medium", "large", "extralarge"};
	private static final int[] PIXELS = {34, 64, 174, 300};
	private static HttpServer server;
	private static List<String[]> albums;
	/** How many album searches have been asked. */
	public static final AtomicInteger searches = new AtomicInteger();

	/** Starts the server once for this JVM. */
	public static synchronized void start() throws IOException {
		if (server != null) return;
		albums = new ArrayList<>();
		for (String line : Files.readAllLines(new File("stubs/lastfm/albums.tsv").toPath()))
			if (!line.startsWith("#")) albums.add(line.split("\t"));
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 80), 0);
		server.createContext("/2.0/", LastFmServer::search);
		server.createContext("/art/", LastFmServer::picture);
		server.start();
	}

	/** Stops the server, as a dropped connection would; the next start() serves again. */
	public static synchronized void stop() {
		server.stop(0);
		server = null;
	}

	private static void search(HttpExchange exchange) throws IOException {
		Map<String, String> query = new HashMap<>();
		for (String pair : exchange.getRequestURI().getRawQuery().split("&")) {
			String[] kv = pair.split("=", 2);
			query.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
		}
		searches.incrementAndGet();
		// The method and format parameters are ignored. Every catalogue album whose name contains
		// the query, ignoring case, comes back in one reply, without the paging totals that
		// Last.fm's album.search adds.
		String wanted = query.get("album").toLowerCase();
		String base = "http://" + exchange.getRequestHeaders().getFirst("Host");
		try {
			JSONArray matches = new JSONArray();
			for (int i = 0; i < albums.size(); i++) {
				String[] album = albums.get(i);
				if (!album[0].toLowerCase().contains(wanted)) continue;
				JSONArray images = new JSONArray();
				for (String size : SIZES)
					images.put(new JSONObject().put("#text", album[2].equals("-") ? "" : base + "/art/" + i + "/" + size + ".png").put("size", size));
				matches.put(new JSONObject().put("name", album[0]).put("artist", album[1])
						.put("url", "https://www.last.fm/music/" + album[1].replace(' ', '+') + "/" + album[0].replace(' ', '+'))
						.put("image", images));
			}
			JSONObject body = new JSONObject().put("results", new JSONObject().put("albummatches", new JSONObject().put("album", matches)));
			send(exchange, 200, "application/json", body.toString().getBytes(StandardCharsets.UTF_8));
		} catch (JSONException e) {
			throw new IOException(e);
		}
	}

	private static void picture(HttpExchange exchange) throws IOException {
		String[] path = exchange.getRequestURI().getPath().split("/");
		int row = Integer.parseInt(path[2]);
		int px = PIXELS[List.of(SIZES).indexOf(path[3].replace(".png", ""))];
		BufferedImage image = new BufferedImage(px, px, BufferedImage.TYPE_INT_RGB);
		int rgb = Integer.parseInt(albums.get(row)[2], 16);
		for (int x = 0; x < px; x++)
			for (int y = 0; y < px; y++)
				image.setRGB(x, y, rgb);
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		ImageIO.write(image, "png", png);
		send(exchange, 200, "image/png", png.toByteArray());
	}

	private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}
}
