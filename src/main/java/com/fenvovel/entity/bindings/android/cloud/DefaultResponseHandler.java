/*
 * Converts an HttpClient response into a NetworkResponse. It copies the status and headers, reads
 * Content-Length and detects gzip from Content-Encoding. It then reads the whole body, unzipping
 * it if needed, into data for 2xx statuses or into errorData otherwise. IOExceptions from reading
 * escape unchecked.
 */
package com.fenvovel.entity.bindings.android.cloud;

import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;
import org.apache.http.client.ResponseHandler;

/**
 * The response handler during excuting an request.
 *
 */
public class DefaultResponseHandler implements ResponseHandler<NetworkResponse> {

	public void setResponseStatus(HttpResponse resp, NetworkResponse netResp) {
		Header[] allHeaders = resp.getAllHeaders();
		if (allHeaders != null) {
			for (Header h : allHeaders) {
				// A header name that repeats keeps only its last value in the map.
				netResp.headers.put(h.getName(), h.getValue());
			}
		}

		Header header = resp.getFirstHeader(CloudConnectionInterface.CONTENT_LENGTH);
		if (header != null) {
			String hl = header.getValue();
			if ((hl != null) && (hl.length() > 0)) {
				// A Content-Length that is not numeric makes parseLong throw
				// NumberFormatException.
				netResp.contentLength = Long.parseLong(hl);
			}
		}

		Header[] encodings = resp.getHeaders(CloudConnectionInterface.CONTENT_ENCODING);
		if (encodings != null) {
			for (Header encoding : encodings) {
				if (CloudConnectionInterface.CONTENT_ENCODING.equalsIgnoreCase(encoding.getName())
						&& CloudConnectionInterface.GZIP_ENCODING.equalsIgnoreCase(encoding.getValue())) {
					netResp.isGZip = true;
					return;
				}
			}
		}
	}

	public static byte[] readBytes(InputStream is) {
		try {
			// Reads the stream to its end.
			return is.readAllBytes();
		} catch (IOException e) {
			throw sneakyThrow(e);
		}
	}

	public static byte[] readBytes(InputStream is, boolean isGZip) {
		try {
			return isGZip ? readBytes(new GZIPInputStream(is))
					: readBytes(is);
		} catch (IOException e) {
			throw sneakyThrow(e);
		}
	}

	@Override
	public NetworkResponse handleResponse(HttpResponse resp) throws IOException {
		NetworkResponse netResp = new NetworkResponse();
		StatusLine sl = resp.getStatusLine();
		int status = sl.getStatusCode();

		netResp.status = status;

		setResponseStatus(resp, netResp);

		HttpEntity entity = resp.getEntity();
		if (entity != null) {
			InputStream is = null;

			is = entity.getContent();

			// The gzip flag must be set before this read, which is why setResponseStatus runs
			// first.
			byte[] ba = readBytes(is, netResp.isGZip);

			// Example: status 404 puts the body in errorData and leaves data null.
			if (status >= 200 && status < 300) {
				netResp.data = ba;
			} else {
				netResp.errorData = ba;
			}

		}

		return netResp;
	}

	/**
	 * Rethrows a checked exception without declaring it.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
