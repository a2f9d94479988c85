/*
 * Holds a single image format constant, IMAGE, with no extra data.
 */
package app.model.type;

public enum ImageFormat {
    IMAGE
}
