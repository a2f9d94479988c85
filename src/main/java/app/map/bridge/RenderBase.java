/*
 * Empty abstract class that declares no fields or methods of its own.
 */
package app.map.bridge;

public abstract class RenderBase {
}
