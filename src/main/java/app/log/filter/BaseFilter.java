package app.log.filter;

import app.log.appender.LogAppender;

import com.fenvovel.foundation.log.LogEvent;

/**
 * Filter whose subclasses state the skip rule in isLoggable.
 */
public abstract class BaseFilter implements LogFilter {
	@Override
	public boolean accept(LogEvent event, LogAppender appender) {
		return isLoggable(event, appender);
	}

	public abstract boolean isLoggable(LogEvent log, LogAppender appender);
}
