/*
 * Runnable that sets its view to VISIBLE when run, for posting the change to the thread that owns
 * the view.
 */
package app.map.bridge;

import android.view.View;

public class ShowViewTask implements Runnable {
    public final View view;

    public ShowViewTask(GLRenderer renderer, View view) {
        this.view = view;
    }

    public void run() {
        this.view.setVisibility(View.VISIBLE);
    }
}
