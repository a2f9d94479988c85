/*
 * Empty subclass of the properties class that location code uses as its config type.
 */
package app.location.gps;

import app.config.PlaceholderProperties;

public class AppConfig extends PlaceholderProperties {

}
