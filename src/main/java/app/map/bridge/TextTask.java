package app.map.bridge;

import com.fenvovel.map.engine.GLMapSurfaceView;

/**
 * Hands the text unchanged to the map state's addConfigFile when run.
 */
public class TextTask implements Runnable {
    public final GLMapSurfaceView view;
    public final String text;

    public TextTask(GLMapSurfaceView view, String text) {
        this.view = view;
        this.text = text;
    }

    @Override
    public void run() {
        view.mapState.addConfigFile(text);
    }
}
