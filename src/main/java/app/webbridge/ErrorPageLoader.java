/*
 * Shows a connection-error dialog page inside a TnWebView when a page load fails or takes too
 * long. The constructor fills the shared static page HTML with the message and button text. When
 * run on its own thread, run() waits on lock for other code to signal through waitState and
 * resetPending. A signal with waitState 2, or 20 seconds without a reset once the timer has
 * started, calls showErrorPage(). That method posts the load of the page to the UI thread unless
 * failingUrl is empty or matches the view's hide-error URL.
 */
package app.webbridge;

import android.app.Activity;

/**
 * This class is to start a thread to check if web page loading is timeout, if yes, it will
 * show a error promp page on web view. Otherwise, do nothing.
 */
public class ErrorPageLoader implements Runnable {
    public TnWebView webView;
    public String errorMessage = "Unable to reach server. Please try again later.";
    public String okButtonText = "OK";
    /**
     * Static, so every instance shares it; each constructor call overwrites it with that
     * instance's message and button markup.
     */
    public static String errorBodyHtml = "";
    /**
     * Style rules use %23 and %25 in place of '#' and '%', because loadData() with a null encoding
     * treats the data as percent-encoded.
     */
    private static final String errorPageHead = "<html><head>"
        + "<style type=\"text/css\">"
        + "%23connection_error_promp_div"
        + "{"
        + "position: absolute;"
        + "top: 0px;"
        + "left: 0px;"
        + "width: 100%25;"
        + "height: 100%25;"
        + "}"
        + "%23connection_error_promp_mask_div"
        + "{"
        + "background-color: black;"
        + "opacity: 0.5;"
        + "width: 100%25;"
        + "height: 100%25;"
        + "}"
        + "%23connection_error_promp_dialog_container_div"
        + "{"
        + "position: absolute;"
        + "top:35%25;"
        + "width:100%25;"
        + "}"
        + "%23connection_error_promp_dialog_div"
        + "{"
        + "width: 80%25;"
        + "margin-left: auto;"
        + "margin-right: auto;"
        + "height: 100%25;"
        + "border: solid %23444444 2px;"
        + "-webkit-border-radius: 10px;"
        + "-webkit-box-shadow: 0 0 15px %23333333;"
        + "background-color: grey;"
        + "background-image: -webkit-gradient(linear, left top, left bottom,"
        + "from(%23e8e8e8),to(%23c0c1c6));"
        + "}"
        + "%23connection_error_promp_top_part_div"
        + "{"
        + "font-family: \"Verdana, arial, Times New Roman, serif\";"
        + "color: %23333333;"
        + "padding:10px 5px;"
        + "text-align: center;"
        + "font-size: 22px;"
        + "-webkit-border-top-left-radius: 10px;"
        + "   -webkit-border-top-right-radius: 10px;"
        + "}"
        + "%23connection_error_promp_bottom_part_div"
        + "{"
        + "height: 45px;"
        + "-webkit-border-bottom-left-radius: 10px;"
        + "   -webkit-border-bottom-right-radius: 10px;"
        + "}"
        + "%23connection_error_promp_dialog_ok_div"
        + "{"
        + "margin-left: auto;"
        + "margin-right: auto;"
        + "width: 165px;"
        + "}"
        + ".connection_error_promp_dialog_ok_input_normal"
        + "{"
        + "width: 100%25;"
        + "height: 28px;"
        + "margin-top: 0px;"
        + "-webkit-border-radius: 5px;"
        + "   border: 1px solid %23AAAAAA;"
        + "font-family: \"Arial\";"
        + "font-size: 18px;"
        + "color: %23505c67;"
        + "background-image: -webkit-gradient(linear, "
        + "left top, left bottom, from(%23f4f4f4), color-stop(0.85, %23ebebeb), to(%23b3b6b9));"
        + "-webkit-box-shadow: 0px 1px 1px black;"
        + "}"
        + ".connection_error_promp_dialog_ok_input_on"
        + "{"
        + "width: 100%25;"
        + "height: 28px;"
        + "margin-top: 0px;"
        + "-webkit-border-radius: 5px;"
        + "border: 0px solid %23AAAAAA;"
        + "font-family: \"Arial\";"
        + "font-size:18px;"
        + "color: %23666666;"
        + "background-image: -webkit-gradient(linear, "
        + "left top, left bottom, from(%2364686b), color-stop(0.1, %23a7a9ab), to(%23ececec));"
        + "-webkit-box-shadow: 0px 1px 1px %23262e33;"
        + "}"
        + "@media screen and (max-height: 350px) {"
        + "%23connection_error_promp_dialog_container_div"
        + "{"
        + "position: absolute;"
        + "top:30%25;"
        + "width:100%25;"
        + "}"
        + "</style>"
        + "</head>"
        + "<body>";

    private static final String bodyScriptFuncHtml =
        "<script Language=\"JavaScript\">"
            + "function highlightItem(element) "
            + "{"
            + "if (element == null)"
            + "return;"
            + "element.className = \"connection_error_promp_dialog_ok_input_on\";"
            + "}"
            + "function disHighlightItem(element)"
            + "{"
            + "if (element == null)"
            + "return;"
            + "element.className = \"connection_error_promp_dialog_ok_input_normal\";"
            + "}"
            + "</script>"
            + "</body></html>";
    /**
     * Computed once at class load, while errorBodyHtml is still empty, so until the first
     * constructor runs the page has styles and scripts but no dialog; the last instance built
     * decides what every instance shows.
     */
    public static String errorPageHtml = errorPageHead + errorBodyHtml + bodyScriptFuncHtml;
    /**
     * run() reads resetPending and waitState only after waking on lock, so writers must change
     * them while holding lock and then notify it for the change to take effect.
     */
    public boolean resetPending;
    public Object lock = new Object();
    /**
     * Holds 0 while run() waits with no timeout and 1 during the 20-second timed wait; setting it
     * to 2 before notifying makes run() show the error page at once.
     */
    public int waitState;
    /**
     * Null or empty makes showErrorPage() return without doing anything.
     */
    public String failingUrl;

    public ErrorPageLoader(TnWebView webView, int style) {
        this.webView = webView;
        // Instance field initializers have already run here, so these hold the default message and
        // button text.
        String okTxt = okButtonText;
        String errMsg = errorMessage;

        errorBodyHtml = "<div id=\"connection_error_promp_div\">"
            + "<div id=\"connection_error_promp_mask_div\"></div>"
            + "<div id=\"connection_error_promp_dialog_container_div\">"
            + "<div id=\"connection_error_promp_dialog_div\">"
            + "<div id=\"connection_error_promp_top_part_div\">"
            + "<p>"+ errMsg + "</p>"
            + "</div>"
            + "<div id=\"connection_error_promp_bottom_part_div\">"
            + "<div id=\"connection_error_promp_dialog_ok_div\">"
            + "<input class=\"connection_error_promp_dialog_ok_input_normal\" type=\"button\" value="
            + "\"" + okTxt + "\""
            + "onclick = \"nativeServiceRequest.goBack()\""
            + " onmouseover=\"highlightItem(this)\""
            + "onmouseout=\"disHighlightItem(this)\" />"
            + "</div></div></div></div></div>";

        webView.getSettings().setDefaultTextEncodingName("utf-8");
        // Rebuilt here because the static initializer combined the head and script with an empty
        // body.
        errorPageHtml = errorPageHead + errorBodyHtml + bodyScriptFuncHtml;
    }

    /*
     * This function is to show error page in app webview. It will be called if web page failed to
     * load or time-out.
     */
    public final void showErrorPage() {
        if (failingUrl == null || failingUrl.equals("")) {
            return;
        }

        // The cast needs the web view's context to be an Activity, which supplies runOnUiThread
        // below; WebView methods must be called on the UI thread.
        Activity activity = (Activity) webView.getContext();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // failingUrl is checked again because the field can change between posting and
                // running; a match with the hide-error URL suppresses the page only once, since
                // the marker is then cleared to an empty string.
                if (failingUrl != null && (!failingUrl.equals(webView.getHideErrorUrl()))) {
                    webView.loadData(errorPageHtml, "text/html; charset=UTF-8", null);
                } else {
                    // stop to load error url and ignore this error page.
                    webView.stopLoading();
                    webView.setHideErrorUrl("");
                }
            }
        });
    }

    public void run() {
        while (true) {
            synchronized (lock) {
                try {
                    waitState = 0;
                    // On the first notify the loop either ends with the error page, restarts on a
                    // reset, or otherwise goes on to start the timeout below.
                    lock.wait();  // wait for web page loading data timer event.
                    if (waitState == 2) {
                        // showErrorPage() only posts work to the UI thread, so the lock is not
                        // held while the page loads.
                        showErrorPage();
                        break;
                    }
                    // A reset before the timer starts loops back to the untimed wait, and
                    // waitState returns to 0.
                    if (resetPending) {
                        resetPending = false;
                        continue;
                    }

                    /*
                     * The waitState assignment below marks the timed wait. If nothing notifies
                     * the lock within 20 seconds, the web page is assumed to have failed to load
                     * or timed out, and showErrorPage() shows the error page on the web view.
                     */
                    waitState = 1;
                    lock.wait(20000);
                    // wait(20000) returns on a notify or after 20 seconds; either way the error
                    // page follows unless a reset arrived first.
                    if (waitState == 2) {
                        showErrorPage();
                        break;
                    }
                    if (resetPending) {
                        resetPending = false;
                        continue;
                    }

                    // Reached on timeout and also on a notify with neither flag set, so any other
                    // wake during the timed wait counts as a failure; the thread then ends, so a
                    // new one is needed to watch another load.
                    showErrorPage();
                    break;
                } catch (java.lang.InterruptedException e) {
                    // Interruption ends the thread without showing the error page.
                    break;
                }
            }
        }
    }
}
