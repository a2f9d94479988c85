package app.cache;

/**
 * A raw cache.
 */
public interface Cache {
}
