/*
 * Injects a back-key down event into the router's web view, where TnWebView.dispatchKeyEvent turns
 * it into a history step when one exists.
 */
package app.webbridge;

import android.view.KeyEvent;

public class BackPressRunnable implements Runnable {
    public final NativeServiceRouter router;

    public BackPressRunnable(NativeServiceRouter r) {
        this.router = r;
    }

    @Override
    public void run() {
        KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        router.webView.dispatchKeyEvent(event);
    }
}
