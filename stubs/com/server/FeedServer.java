/*
 * Stand-in for the job feeds' server, which can't be had here: a small HTTP server on localhost,
 * on the port that the url_sarkari and other_jobs strings name. It serves the rows of
 * stubs/feeds.tsv (a feed name, a tab, one JSON row per line): /sarkari gives the feed "sarkari",
 * /other_jobs the feed named by the "category=" value up to the next "&". The page is the number
 * after the last "page_value=", and the answer is {"result":[...]} with that page's rows. Past a
 * feed's last page the body has no "result" array, which ends the app's paging.
 * Run it alone with: java -cp target/classes com.server.FeedServer
 */
package com.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FeedServer {

	public static final int PORT=8089;
	public static final int PAGE_SIZE=5;
	private static final Pattern PAGE=Pattern.compile(".*page_value=(\\d+)");
	private static final Pattern CATEGORY=Pattern.compile("category=([^&]*)");

	public static void main(String[] args) throws IOException {
		start();
		System.out.println("Job feeds on http://localhost:"+PORT+"/");
	}

	public static HttpServer start() throws IOException {
		final List<String[]> rows=new ArrayList<String[]>();
		for(String line:Files.readAllLines(Paths.get("stubs/feeds.tsv"),StandardCharsets.UTF_8))
		{
			if(!line.isEmpty())
			{
				rows.add(line.split("\t",2));
			}
		}
		HttpServer server=HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(),PORT),0);
		server.createContext("/", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				String request=exchange.getRequestURI().toString();
				Matcher category=CATEGORY.matcher(request);
				String feed=request.startsWith("/sarkari") ? "sarkari" : category.find() ? category.group(1) : "";
				Matcher page=PAGE.matcher(request);
				int first=((page.lookingAt() ? Integer.parseInt(page.group(1)) : 1)-1)*PAGE_SIZE;
				List<String> found=new ArrayList<String>();
				for(String[] row:rows)
				{
					if(row[0].equals(feed))
					{
						found.add(row[1]);
					}
				}
				String body=first<0 || first>=found.size() ? "{\"end\":true}"
						: "{\"result\":["+String.join(",",found.subList(first,Math.min(first+PAGE_SIZE,found.size())))+"]}";
				byte[] bytes=body.getBytes(StandardCharsets.UTF_8);
				exchange.getResponseHeaders().set("Content-Type","application/json; charset=utf-8");
				exchange.sendResponseHeaders(200,bytes.length);
				OutputStream out=exchange.getResponseBody();
				out.write(bytes);
				out.close();
			}
		});
		server.start();
		return server;
	}
}
