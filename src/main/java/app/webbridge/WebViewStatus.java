package app.webbridge;

/**
 * This is to define all the status of TnWebView or WebView.
 */
public enum WebViewStatus {
    /** This is a value for initialization. */
    WEBVIEW_NO_STATUS,

    /** To show webview. */
    WEBVIEW_SHOW,

    /** To hide webview. */
    WEBVIEW_HIDE,

    /** Webview is ready for communication. */
    WEBVIEW_READY;
}
