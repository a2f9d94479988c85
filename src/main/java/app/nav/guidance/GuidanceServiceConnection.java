/*
 * Keeps one process-wide ServiceConnection, shared by the bind and unbind tasks, whose bound flag
 * those tasks maintain and whose Messenger wraps the service binder while connected.
 */
package app.nav.guidance;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Messenger;

/*
 * Class for interacting with the main interface of the service.
 */
public class GuidanceServiceConnection implements ServiceConnection {
    public static GuidanceServiceConnection instance = new GuidanceServiceConnection();

    public boolean bound;
    public Messenger messenger = null;

    @Override
    public void onServiceConnected(ComponentName className, IBinder service) {
        // Replaced on every reconnect and set to null on disconnect, so callers must check for
        // null before sending.
        messenger = new Messenger(service);
    }

    @Override
    public void onServiceDisconnected(ComponentName className) {
        messenger = null;
    }
};
