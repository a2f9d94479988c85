/*
 * Singleton that links the app to a bound NavService through a Messenger, using integer message
 * codes: 0 carries the UDP server host, 5 the HTTP server host, 2 the tracking state, 1 the
 * policies and 3 a location, while stop sends code 4 with no data. On connection it sends both
 * hosts, the current state and any loaded policies, then asks PolicyLoader to fetch policies
 * again. A screen and battery receiver updates the shared GpsTrackingState and pushes it on each
 * change, and locations are forwarded as they arrive. Tracking state, policies and locations are
 * sent only while serviceBound is true.
 */
package app.gpstracking;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.location.Location;
import android.location.LocationListener;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;

import app.config2.EnvironmentConfig;
import app.context.ContextFactory;
import app.log.Level;
import app.util.AppUtils;

import com.fenvovel.scout.module.gpstracking.service.NavService;
import com.fenvovel.scout.module.gpstracking.vo.GpsTrackingState;
import com.fenvovel.scout.module.gpstracking.vo.Policies;

public class GpsTrackingManager implements LocationListener {
    /**
     * Created eagerly; PolicyLoader stores parsed policies and triggers sends through this field.
     */
    public static GpsTrackingManager instance = new GpsTrackingManager();

    /**
     * Null until the service connects and again after a disconnect; a send on a null messenger is
     * caught and logged by sendMessage.
     */
    public Messenger messenger = null;
    public boolean serviceBound = false;

    /**
     * Shared state changed by the receiver and resent as a whole on each change.
     */
    public GpsTrackingState trackingState = new GpsTrackingState();
    /**
     * Stays null until PolicyLoader parses a policy file, so sendPolicies sends nothing before
     * then.
     */
    public Policies policies;
    /**
     * Once true, screen on and off events are ignored while battery changes are still tracked;
     * nothing in this file resets it.
     */
    public boolean stopped = false;
    /** Set while the app is in the background (ActivityTracker). */
    public boolean inBackground;

    /**
     * stopped is set first so screen events are ignored from here on. Code 4 is sent only while
     * bound; unregistering and unbinding happen whether or not the service is connected.
     */
    public void stop() {
        stopped = true;
        if (serviceBound) {
            sendMessage(Message.obtain(null, 4, 0, 0));
        }
        if (screenReceiver != null && receiverRegistered) {
            ContextFactory.instance.getAppState().application.unregisterReceiver(screenReceiver);
            receiverRegistered = false;
            // GpsTrackingStarter registers a new receiver on the next start.
            screenReceiver = null;
        }
        try {
            ContextFactory.instance.getAppState().application.unbindService(serviceConnection);
        } catch (IllegalArgumentException e) {
            // no binding was made for this connection
        }
        serviceBound = false;
    }

    public ServiceConnection serviceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            messenger = new Messenger(service);
            // Marked bound before the first send so sendTrackingState and sendPolicies below are
            // not skipped.
            serviceBound = true;

            try {
                // The hosts come from the GPSTRACKING and GPSTRACKING_HTTP entries; a missing
                // entry still sends the message, with a null string.
                String server = EnvironmentConfig.instance.getHosts().getProperty("GPSTRACKING");
                Message message = Message.obtain(null, 0, 0, 0);
                if (message != null && message.getData() != null) {
                    message.getData().putString(NavService.ExtraKey.udpServer.name(), server);
                }
                sendMessage(message);
            } catch (Exception e) {
                AppUtils.logErrorEventWithCause(Level.error, GpsTrackingManager.class, "sendUdpServer failed", e);
            }

            if (serviceBound) {
                try {
                    String httpServer = EnvironmentConfig.instance.getHosts().getProperty("GPSTRACKING_HTTP");
                    Message message = Message.obtain(null, 5, 0, 0);
                    if (message != null && message.getData() != null) {
                        message.getData().putString(NavService.ExtraKey.httpServer.name(), httpServer);
                    }
                    sendMessage(message);
                } catch (Exception e) {
                    AppUtils.logErrorEventWithCause(Level.error, GpsTrackingManager.class, "sendHttpServer failed", e);
                }
            }

            // After the hosts, the current state and any already loaded policies are pushed; the
            // fetch that follows may push policies a second time.
            sendTrackingState();
            sendPolicies();
            PolicyLoader.instance.fetchPolicies();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Clearing the flag makes the send methods return early until the next connection.
            serviceBound = false;
            messenger = null;
        }
    };

    /**
     * Failures, including a null messenger or a RemoteException from a dead service, are logged
     * and swallowed, so callers never see send errors.
     */
    public final void sendMessage(Message message) {
        try {
            messenger.send(message);
        } catch (Exception e) {
            AppUtils.logErrorEventWithCause(Level.error, GpsTrackingManager.class, "sendMessage failed", e);
        }
    }

    public final void sendTrackingState() {
        if (!serviceBound) {
            return;
        }

        Message message = Message.obtain(null, 2, 0, 0);
        if (message != null && message.getData() != null) {
            message.getData().putParcelable(NavService.ExtraKey.gpsTrackingState.name(), trackingState);
        }
        sendMessage(message);
    }

    public final void sendPolicies() {
        if (!serviceBound) {
            return;
        }
        if (policies != null) {
            Message message = Message.obtain(null, 1, 0, 0);
            if (message != null && message.getData() != null) {
                message.getData().putParcelable(NavService.ExtraKey.policies.name(), policies);
            }
            sendMessage(message);
        }
    }

    public boolean receiverRegistered;
    public ScreenBatteryReceiver screenReceiver;

    public class ScreenBatteryReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
                if (stopped) {
                    return;
                }
                trackingState.screenOn = false;
                sendTrackingState();
            } else if (Intent.ACTION_SCREEN_ON.equals(intent.getAction())) {
                if (stopped) {
                    return;
                }
                trackingState.screenOn = true;
                sendTrackingState();
            } else if (Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction())) {
                // Statuses other than discharging, not charging, charging or full, such as
                // unknown, leave the charging flag unchanged.
                int status = intent.getIntExtra("status", BatteryManager.BATTERY_STATUS_UNKNOWN);
                switch (status) {
                    case BatteryManager.BATTERY_STATUS_DISCHARGING:
                    case BatteryManager.BATTERY_STATUS_NOT_CHARGING:
                        // A message goes out only when the flag actually flips, so repeated
                        // battery broadcasts with the same status send nothing.
                        if (trackingState.charging) {
                            trackingState.charging = false;
                            sendTrackingState();
                        }
                        break;
                    case BatteryManager.BATTERY_STATUS_CHARGING:
                    case BatteryManager.BATTERY_STATUS_FULL:
                        if (!trackingState.charging) {
                            trackingState.charging = true;
                            sendTrackingState();
                        }
                        break;
                }
            }
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        // Locations arriving before the service connects or after stop are dropped, not queued.
        if (!serviceBound) {
            return;
        }
        Message message = Message.obtain(null, 3, 0, 0);
        if (message != null && message.getData() != null) {
            message.getData().putParcelable(NavService.ExtraKey.location.name(), location);
        }
        sendMessage(message);
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
        // do nothing now
    }

    @Override
    public void onProviderEnabled(String provider) {
        // do nothing now
    }

    @Override
    public void onProviderDisabled(String provider) {
        // do nothing now
    }
}
