/*
 * Sends analytics events to endpointUrl one per request: producers put JSONObjects on the shared
 * queue, and run, which loops forever and so needs its own thread, takes each one, wraps it and
 * POSTs it as UTF-8 JSON. Rejections are logged as warnings.
 */
package app.analytics.events;

import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import app.log.Level;
import app.util.AppUtils;
import net.jalvovia.HttpRequester;
import net.jalvovia.HttpResult;

import org.apache.http.HttpStatus;
import org.apache.http.entity.StringEntity;
import org.json.JSONObject;

public class LogUploader  implements Runnable {

	public static LogUploader instance = new LogUploader();
	public static String endpointUrl = null;
	public BlockingQueue<JSONObject> queue = new LinkedBlockingQueue<>();
	public boolean running = false;

	@Override
	public void run() {
		do {
			try {
				JSONObject log = queue.take();
				if (null != log) {
					// send log
					String logEntry = "{\"logs\":[" + log.toString() + "]" + "}";
					StringEntity entity = new StringEntity(logEntry, "utf-8");
					HashMap<String, String> headerParams = new HashMap<>();
					headerParams.put("Content-Type", "application/json");
					HttpResult result = null;
					try {
						// A thrown exception is logged and leaves result null, so the event is
						// dropped without retry.
						result = HttpRequester.instance.executePost(endpointUrl, headerParams, entity, 20000, 1);
					} catch (Exception ex) {
						AppUtils.logErrorEventWithCause(Level.warn, LogUploader.class, "Event upload failed", ex);
					}
					if (result != null) {
						// Any status but 200 is a rejection; getString throws when event_name is
						// absent, and the outer catch then skips the warning.
						if (result.statusCode != HttpStatus.SC_OK) {
							if (result.errorBody != null) {
								String errorBody = new String(result.errorBody, "utf-8");
								String key = log.getString("event_name");
								AppUtils.logErrorEvent(Level.warn, LogUploader.class, "Event " + key + " rejected with status " + result.statusCode + ": " + errorBody);
							} else {
								String key = log.getString("event_name");
								AppUtils.logErrorEvent(Level.warn, LogUploader.class, "Event " + key + " rejected with status " + result.statusCode);
							}
						} else {
							String key = log.getString("event_name");
						}
					} else {
						String key = log.getString("event_name");
					}
				}
			} catch (Exception e) {
			}
		} while (true);
	}

}
