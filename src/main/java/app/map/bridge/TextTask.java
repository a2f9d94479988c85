package app.map.bridge;

import com.fenvovel.map.engine.GLMapSurfaceView;

/**
 * Hands the text unchanged to the map state's addConfigFile when run.
 */
public class TextTask implements Runnable {
    public final GLMapSurfaceView view;
    public final String configFile;

    public TextTask(GLMapSurfaceView view, String configFile) {
        this.view = view;
        this.configFile = configFile;
    }

    @Override
    public void run() {
        view.mapState.addConfigFile(configFile);
    }
}
