/*
 * Contract for a type that reports a single integer through value().
 */
package app.config;

public interface IntValued {
    int value();
}
