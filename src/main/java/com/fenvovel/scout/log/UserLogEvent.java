package com.fenvovel.scout.log;

import com.fenvovel.foundation.log.LogEvent;

/**
 * Base class for analytics log events.
 */
public abstract class UserLogEvent extends LogEvent {

  /**
   * Optional label describing this event. Defaults to an empty string.
   */
  public String label = "";

  /**
   * Returns the analytics event key.
   */
  abstract public String getAnalyticsKey();

  /**
   * Returns the EventName value in String format.
   */
  abstract public String getAnalyticsName();

}
