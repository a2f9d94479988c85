package app.log;

import app.config.PlaceholderProperties;

/**
 * Property set read by Logger and by each appender's configure method.
 */
public class LogConfig extends PlaceholderProperties {

}
