package app.log.appender;

import app.log.LogConfig;

import com.fenvovel.foundation.log.LogEvent;

/**
 * Output target. Logger calls configure once before adding it to a category.
 */
public abstract class LogAppender {
	public abstract void append(LogEvent event);
	public abstract void flush();
	public abstract void configure(LogConfig config);
}
