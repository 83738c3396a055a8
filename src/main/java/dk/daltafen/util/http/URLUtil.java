package dk.daltafen.util.http;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

/**
 * Utility methods for checking URLs.
 */
public class URLUtil {

	/**
	 * Utility class should not be instantiated.
	 */
	private URLUtil() {
	}

	/**
	 * Checks that a string is a URL that resolves.
	 * @param url the address written out
	 * @return true when an http server answers 200 OK for it, or when the content of another
	 * protocol's URL can be opened; false otherwise
	 */
	public static boolean isValid(String url) {
		try {
			URLConnection connection = new URL(url).openConnection();
			if (connection instanceof HttpURLConnection) {
				// getResponseCode sends the request. Any other status, such as 404 or a redirect
				// that is not followed, counts as invalid.
				return ((HttpURLConnection) connection).getResponseCode() == HttpURLConnection.HTTP_OK;
			}
			connection.getInputStream().close();
			return true;
		} catch (Exception e) {
			// A malformed address, unknown host, refused connection or read error all give false
			// instead of throwing.
			return false;
		}
	}
}
