/*
 * Empty subclass of PlaceholderProperties that adds no fields or methods.
 */
package app.map.bridge;

import app.config.PlaceholderProperties;

public class RenderTaskBase extends PlaceholderProperties {
}
