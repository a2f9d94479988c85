/*
 * Runnable that sets one view to GONE, letting the renderer post that change to the main thread.
 */
package app.map.bridge;

import android.view.View;

public class HideViewTask implements Runnable {
    public final View view;

    public HideViewTask(GLRenderer renderer, View view) {
        this.view = view;
    }

    public void run() {
        this.view.setVisibility(View.GONE);
    }
}
