/*
 * Sync settings read through getProperty, such as thread count and buffer size.
 */
package app.filesync;

import app.config.PlaceholderProperties;

public class SyncConfig extends PlaceholderProperties {
}
