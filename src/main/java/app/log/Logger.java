/*
 * Configures and feeds the asynchronous logging pipeline. configure reads a comma-separated
 * appender list for each category, builds and configures one appender per usable entry, and
 * installs the per-category lists and the filter on the shared LogDispatcher. log and logThrowable
 * wrap their arguments in a LogEvent and put it on the dispatcher queue. start launches the thread
 * that drains that queue, so events logged before start wait in the queue until it runs.
 */
package app.log;

import app.log.appender.LogAppender;
import app.log.appender.LogcatAppender;
import app.log.appender.NetworkAppender;
import app.log.appender.RollingFileAppender;
import app.log.filter.LogFilter;

import com.fenvovel.foundation.log.LogEvent;
import com.fenvovel.foundation.vo.ServiceContext;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Logger {

	/**
	 * The nested holder creates the single Logger when Holder is first touched, and the private
	 * constructor keeps that the only instance.
	 */
	public static class Holder {
		public static Logger instance = new Logger();
	}

	public boolean enabled;
	public LogDispatcher dispatcher;
	
	private Logger() {
		dispatcher = new LogDispatcher();
	}

	/**
	 * Configuration of appenders for different type of the log event
	 */
	public void configure(LogConfig config, LogFilter filter) {
		// Each call replaces the whole category map, so appenders from an earlier configure are no
		// longer reached by the dispatcher.
		dispatcher.appenders = new HashMap<Category, List<LogAppender>>();
		dispatcher.filter = filter;

		Category[] categories = Category.values();

		for (Category category : categories) {
			config.getProperty("log.appender.logcat.tag");
			String tag = null;
			switch (category) {
			case trace:
				tag = config.getProperty("log.appender.trace");
				break;
			case usage:
				tag = config.getProperty("log.appender.usage");
				break;
			}

			// A category without a configured list gets no map entry, and the dispatcher then
			// drops its events.
			if (tag == null || tag.length() == 0) {
				continue;
			}

			// initialize all appenders
			String[] tags = tag.split(",");
			List<LogAppender> dstAppenders = new ArrayList<LogAppender>();
			// The list is registered before it is filled, so a category whose entries all fail
			// still has an empty list.
			dispatcher.appenders.put(category, dstAppenders);

			for (String t : tags) {
				LogAppender appender = null;
				AppenderType type = null;
				try {
					// valueOf matches exactly, so "file" picks the built-in appender, while "File"
					// or " file" with a space falls through to class loading.
					type = AppenderType.valueOf(t);
				} catch (IllegalArgumentException ex) {
					// not a built-in appender name
				}
				
				if (type == null) {
					// class name format
					try {
						// Any other entry is treated as a class name and needs a public
						// no-argument constructor; entries that fail to load are skipped.
						appender = (LogAppender) Class.forName(t).newInstance();
					} catch (Exception ex) {
						// can't fit any
						continue;
					}
					
				} else {
					switch (type) {
					case logcat:
						appender = new LogcatAppender();
						break;
					case file:
						appender = new RollingFileAppender();
						break;
					case network:
						appender = new NetworkAppender();
						break;
					}
				}
				if (appender == null) {
					// can't fit any
					continue;
				}
				// Appenders are configured before they are added, so the dispatcher never sees an
				// unconfigured instance.
				appender.configure(config);
				dstAppenders.add(appender);
			}
		}
		
	}

	public void log(Module module, Category category, Level level, ServiceContext context, String component, String summary) {
		LogEvent event = new LogEvent(module, category, level, context, component);
		event.putAttribute("message", summary);

		try {
			// Restoring the interrupt flag lets the caller see the interruption, and the event is
			// then not queued.
			dispatcher.queue.put(event);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}

	public void logThrowable(Module module, Category category, Level level, ServiceContext context, String component, String summary, Throwable ex) {
		LogEvent event = new LogEvent(module, category, level, context, component);
		event.putAttribute("message", summary);
		event.throwable = ex;

		if (ex != null) {
			try {
				// A thrown exception also marks the request as ended with status "exception" when
				// the event carries a request context.
				if (event.serviceContext != null && event.serviceContext.requestContext != null) {
					event.serviceContext.requestContext.status = "exception";
					event.serviceContext.requestContext.endTime = System.currentTimeMillis();
				}
				
				// These attributes are built from the throwable, for example name
				// "java.io.IOException" and reason its message.
				event.putAttribute("description", ex.toString());
				event.putAttribute("reason", ex.getMessage());
				event.putAttribute("name", ex.getClass().getName());

			} catch (Exception exx) {
				
			}
		}
		
		try {
			dispatcher.queue.put(event);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}

	/**
	 * Being synchronized with the enabled check means repeated calls start only one dispatcher
	 * thread.
	 */
	public synchronized void start() {
		// start dispatcher
		if (!enabled) {

			enabled = true;
			dispatcher.stopped = false;

			new Thread(dispatcher, "LogDispatcher.").start();
		}
	}
}
