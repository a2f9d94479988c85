package app.log;

import app.log.appender.LogAppender;
import app.log.filter.LogFilter;

import com.fenvovel.foundation.log.LogEvent;

import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Single consumer of the event queue. It routes each event to the appenders registered for the
 * event's category.
 */
public class LogDispatcher implements Runnable {

	public Map<Category, List<LogAppender>> appenders;
	public LogFilter filter;
	public boolean stopped;
	public BlockingQueue<LogEvent> queue;

	public LogDispatcher() {
		queue = new LinkedBlockingQueue<LogEvent>();
	}

	public final void flushAll() {
		if (appenders == null) {
			// appenders not configured
			return;
		}
		for (List<LogAppender> dstAppenders : appenders.values()) {
			for (LogAppender appender : dstAppenders) {
				appender.flush();
			}
		}
	}

	@Override
	public void run() {
		while (!stopped) {
			try {
				// Waits at most 30 seconds. An idle period with no event flushes every appender
				// instead.
				LogEvent event = queue.poll(30, TimeUnit.SECONDS);
				if (event == null) {
					flushAll();
					continue;
				}
				if (appenders == null) {
					// appenders not configured
					continue;
				}
				// The event type is the Category key used when configure built the map.
				List<LogAppender> dstAppenders = appenders.get(event.type);

				if (dstAppenders == null) {
					continue;
				}

				for (LogAppender appender : dstAppenders) {
					// the filter returns true for events this appender must skip
					if (filter != null && filter.accept(event, appender)) {
						continue;
					}
					appender.append(event);
				}
			} catch (InterruptedException e) {}
		}
		// Runs once the stopped flag is seen, so appender buffers are drained one last time.
		flushAll();
	}
}
