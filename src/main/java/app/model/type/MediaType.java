/*
 * Four media kinds for content: text, image, audio and video.
 */
package app.model.type;

public enum MediaType {
    TEXT,
    IMAGE,
    AUDIO,
    VIDEO
}
