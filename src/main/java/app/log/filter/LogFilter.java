package app.log.filter;

import app.log.appender.LogAppender;

import com.fenvovel.foundation.log.LogEvent;

/**
 * Decides per appender whether an event is skipped: accept returns true for an event that the
 * appender must not write.
 */
public interface LogFilter {
	boolean accept(LogEvent event, LogAppender appender);
}
