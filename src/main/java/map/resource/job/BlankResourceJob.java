/*
 * Holds one shared instance of an otherwise empty RenderBase subclass in a public static field.
 */
package map.resource.job;

import app.map.bridge.RenderBase;

public class BlankResourceJob extends RenderBase {
	public static BlankResourceJob instance = new BlankResourceJob();
}
