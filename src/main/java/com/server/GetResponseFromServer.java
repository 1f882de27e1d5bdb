package com.server;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches one page of a job feed. Any failure throws, and the callers take it as no response.
 */
public class GetResponseFromServer {

	/**
	 * Returns the body of an HTTP GET of url as text.
	 */
	public static String getResponseFromServer(String url) throws IOException {
		HttpURLConnection connection=(HttpURLConnection) new URL(url).openConnection();
		try {
			InputStream in=connection.getInputStream();
			ByteArrayOutputStream body=new ByteArrayOutputStream();
			byte[] buffer=new byte[4096];
			for(int n;(n=in.read(buffer))!=-1;)
			{
				body.write(buffer,0,n);
			}
			return body.toString("UTF-8");
		} finally {
			connection.disconnect();
		}
	}
}
