/*
 * Static logging entry points called by the bridge classes with a tag and message; the shared
 * delegate field can be replaced through TnWebView.setLogDelegate.
 */
package app.webbridge;

import java.util.Objects;

public class BrowserLog {
    public static LogDelegate delegate = new DefaultLogDelegate();

    public static void info(final String tag, final String string) {
        Objects.requireNonNull((DefaultLogDelegate) BrowserLog.delegate);
    }

    public static void error(final String tag, final String string) {
        Objects.requireNonNull((DefaultLogDelegate) BrowserLog.delegate);
    }
}
