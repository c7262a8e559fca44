/*
 * Fetches a URL in one blocking call and returns its whole body as a string, logging any I/O
 * failure and turning it into null.
 */
package ir.gartalio.ads;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class Adssh {
	// Returns the response body, or null when the request fails. method 1, a GET, is the only
	// one AdsGeta asks for, and the connection's default.
	public String makeServiceCall(String url, int method) {
		HttpURLConnection connection = null;
		try {
			connection = (HttpURLConnection) new URL(url).openConnection();
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buffer = new byte[1024];
			int length;
			// Chunks are gathered as raw bytes and decoded only once at the end, so a UTF-8
			// character split across two 1024-byte reads stays whole.
			while ((length = in.read(buffer)) > 0) {
				body.write(buffer, 0, length);
			}
			in.close();
			return body.toString("UTF-8");
		} catch (IOException e) {
			Log.e("Gartalio Ads", "request failed: " + e);
			return null;
		} finally {
			if (connection != null)
				connection.disconnect();
		}
	}
}
