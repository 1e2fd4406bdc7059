package com.eldero.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class Http {
	
	/**
	 * GETs the url and returns the body as text; "" when the request fails.
	 */
	public static String get(String url) {
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			// Each timeout is 10 s; hitting one throws an IOException, which gives "".
			connection.setConnectTimeout(10000);
			connection.setReadTimeout(10000);
			try {
				// Any status but 200 gives "", the same as a failed request.
				if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
					return "";
				}
				ByteArrayOutputStream body = new ByteArrayOutputStream();
				copy(connection.getInputStream(), body);
				return body.toString("UTF-8");
			} finally {
				connection.disconnect();
			}
		} catch (IOException e) {
			return "";
		}
	}
	
	/**
	 * Copies the stream to the end, then closes it.
	 */
	static void copy(InputStream in, OutputStream out) throws IOException {
		try {
			byte[] buf = new byte[4096];
			int n;
			while ((n = in.read(buf)) != -1) {
				out.write(buf, 0, n);
			}
		} finally {
			// Only the input is closed; the caller owns out.
			in.close();
		}
	}
}
