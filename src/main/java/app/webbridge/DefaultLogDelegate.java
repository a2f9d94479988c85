/*
 * Empty LogDelegate that BrowserLog starts with until another is set.
 */
package app.webbridge;

public class DefaultLogDelegate implements LogDelegate {
}
