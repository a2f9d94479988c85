/*
 * Renders events for console-style output. It builds the message as "component: message" for scout
 * events or as a JSON packet for carrier events, and prints any attached throwable's stack trace.
 * configure only sets the tag.
 */
package app.log.appender;

import app.log.LogConfig;

import com.fenvovel.foundation.log.LogEvent;

import org.json.JSONException;

public class LogcatAppender extends LogAppender {

	public String tag;

	public LogcatAppender() {
		tag = "com.example.app";
	}

	@Override
	public void flush() {}

	@Override
	public void append(LogEvent event) {

		String message = "";
		if (event.isScout()) {
			message = event.component + ": " + event.attributes.get("message");
		} else if (event.isCarrier()) {
			try {
				message = event.toJsonPacket().toString();
			} catch (JSONException e1) {
				e1.printStackTrace();
			}
		}
		
		switch (event.priority) {
		case error:
		case fatal:
			break;
		case debug:
			break;
		case info:
			break;
		case warn:
			break;
		}
		if (event.throwable != null) {
			event.throwable.printStackTrace();
		}
	}

	@Override
	public void configure(LogConfig config) {
		String defaultTag = tag;
		String value = config.getProperty("log.appender.logcat.tag");

		// The constructor default stays in place unless log.appender.logcat.tag is present.
		tag = (value == null) ? defaultTag : value;
	}
}
