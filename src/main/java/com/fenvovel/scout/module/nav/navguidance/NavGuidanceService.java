/*
 * Runs navigation guidance as a foreground service and serves clients through a Messenger. Clients
 * bind, receive the messenger's binder, and send RequestType messages whose what is the enum
 * ordinal and whose data uses BundleKey names. IncomingHandler turns these into calls on the
 * shared NavGuidanceEngine, starts threads for voice prompts, and keeps the clients list of reply
 * Messengers. The service adds itself as an engine listener on start and route-audio requests, and
 * onEvent forwards each NavGuidanceEvent to every client as an updateNavGuidanceResponse.
 * onStartCommand sets up the engine's controller and executors once per started flag, and
 * onDestroy shuts them down.
 */
package com.fenvovel.scout.module.nav.navguidance;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import app.log.Level;
import app.placemark.PlaceType;
import app.nav.guidance.GuidanceServiceConnection;
import app.nav.guidance.IncidentPromptTask;
import app.nav.guidance.NavGuidanceListener;
import app.nav.guidance.NavGuidanceEngine;
import app.nav.guidance.SegmentPromptTask;
import app.nav.guidance.TextPromptTask;
import app.nav.guidance.TimerController;
import app.nav.guidance.VoiceGuidanceController;
import app.route.guidance.RouteTurnType;

import app.util.AppUtils;
import androidx.core.app.NotificationCompat;

import com.fenvovel.map.vo.Route;
import com.fenvovel.map.vo.TrafficIncident;
import com.fenvovel.positionengine.api.TxNavEngineUser;
import com.fenvovel.scout.module.nav.navguidance.event.NavGuidanceEvent;
import com.fenvovel.scout.module.nav.turnmap.TurnSegment;
import com.fenvovel.scout.service.module.entity.vo.Entity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class NavGuidanceService extends Service implements NavGuidanceListener {

    /**
     * Sent to clients as Message.what by ordinal, so clients must use the same constant order.
     */
    public enum ResponseType {
        updateNavGuidanceResponse
    }

    public enum NavGuidanceEventExtra {
        navGuidanceEvent
    }

    /**
     * Decoded with RequestType.values()[msg.what], so a what outside 0–6 throws
     * ArrayIndexOutOfBoundsException, and reordering the constants changes which request a number
     * means.
     */
    public enum RequestType {
        startNavigation, stopNavigation, replayAudio, playRouteAudio, registerListener, unRegisterListener, playIncidentAudio
    }

    /**
     * Names used as Bundle keys in request data.
     */
    public enum BundleKey {
        isDefaultSelectedRoute, route, destination, zoomLevel, trafficListPlayIncident, turnSegment, driveType
    }

    public enum NavLogExtra {
        enableNavLog
    }

    /**
     * Made with new, so it is not attached to a Context the way a service started by the system
     * is.
     */
    public static final NavGuidanceService instance = new NavGuidanceService();
    /**
     * Reply Messengers that receive guidance updates. They are added on register, start or
     * route-audio requests, and removed on unregister, stop or a failed send.
     */
    public ArrayList<Messenger> clients = new ArrayList<>();
    // Target we publish for clients to send messages to IncomingHandler.
    public final Messenger messenger = new Messenger(new IncomingHandler());
    /**
     * Set true once startForeground has been called.
     */
    public boolean isForeground;

    public boolean isNavigating() {
        return (NavGuidanceEngine.instance.state == NavGuidanceEngine.NavState.navigation);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return messenger.getBinder();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        startForegroundNotification(); //make sure the service is at foreground
    }

    /**
     * Also runs on every onStartCommand. The channel is recreated with the same id, which keeps
     * the existing one, and startForeground with the same id replaces the same notification.
     */
    public final void startForegroundNotification() {
        final String CHANNEL_ID = "1";
        String channelName = "NavGuidanceServiceChannel";
        NotificationChannel channel = new NotificationChannel(CHANNEL_ID, channelName, NotificationManager.IMPORTANCE_DEFAULT);
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        manager.createNotificationChannel(channel);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, CHANNEL_ID);
        notificationBuilder.setSmallIcon(android.R.drawable.ic_menu_directions);
        notificationBuilder.setContentTitle("");
        notificationBuilder.setContentText("");
        Notification notification = notificationBuilder.build();
        startForeground(1, notification);
        isForeground = true;
        AppUtils.logErrorEvent(Level.debug, NavGuidanceService.class, "startForeground!!!!!");
    }

    /**
     * Sends stopNavigation through the messenger GuidanceServiceConnection currently holds, the
     * same path a client uses. Nothing is sent while that messenger is null.
     */
    public void sendStopNavigation() {
        AppUtils.logErrorEvent(Level.debug, NavGuidanceService.class, "start stopNavGuidanceListener()");
        Messenger mMessenger = GuidanceServiceConnection.instance.messenger;
        if (mMessenger != null) {
            AppUtils.logErrorEvent(Level.debug, NavGuidanceService.class, "send stopNavGuidanceListener()");
            Message msg = Message.obtain(null, RequestType.stopNavigation.ordinal());
            try {
                mMessenger.send(msg);
            } catch (RemoteException e) {
                AppUtils.logErrorEventWithCause(Level.warn, NavGuidanceService.class, "stopNavGuidanceListener()", e);
            }
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        startForegroundNotification();
        boolean enableNavLog = false;
        if (null != intent) {
            enableNavLog = intent.getBooleanExtra(NavLogExtra.enableNavLog.name(), false);
        }
        // Engine setup runs only while started is false, so repeated start commands reuse the
        // existing controller and executors; onDestroy clears started.
        if (!NavGuidanceEngine.instance.started) {
            NavGuidanceEngine.instance.started = true;
            NavGuidanceEngine.instance.logEnabled = enableNavLog;
            NavGuidanceEngine.instance.controller = new VoiceGuidanceController();
            // Eight threads with a queue of 10; when both are full, the oldest queued task is
            // dropped to make room for the new one.
            NavGuidanceEngine.instance.ioExecutor = new ThreadPoolExecutor(8, 8, 15000L, TimeUnit.MILLISECONDS,
                    new LinkedBlockingQueue<Runnable>(10), new ThreadPoolExecutor.DiscardOldestPolicy());
            // Two threads with an unbounded queue, so tasks are not rejected for lack of capacity.
            NavGuidanceEngine.instance.priorityExecutor = new ThreadPoolExecutor(2, 2, 15000L, TimeUnit.MILLISECONDS,
                    new LinkedBlockingQueue<Runnable>());
            // An engineUser left from an earlier session is kept and pointed at the new controller
            // rather than being recreated.
            if (NavGuidanceEngine.instance.engineUser == null) {
                NavGuidanceEngine.instance.engineUser = new TxNavEngineUser(NavGuidanceEngine.instance.controller);
            } else {
                NavGuidanceEngine.instance.engineUser.setCallback(NavGuidanceEngine.instance.controller);
            }
            NavGuidanceEngine.instance.deviationReported = false;
            NavGuidanceEngine.instance.setState(NavGuidanceEngine.NavState.start);
        }
        // START_STICKY asks the system to recreate the service after it is killed. The intent can
        // then be null, which is why enableNavLog defaults to false above.
        return Service.START_STICKY;
    }

    public class IncomingHandler extends Handler { // Handler of incoming messages from clients.
        @Override
        public void handleMessage(Message msg) {
            RequestType requestType = RequestType.values()[msg.what];
            AppUtils.logErrorEvent(Level.debug, IncomingHandler.class, "start handleMessage: " + requestType.name());
            switch (requestType) {
                case registerListener: {
                    // Duplicates are skipped so a client does not get each event twice.
                    if (msg.replyTo != null && !clients.contains(msg.replyTo)) {
                        clients.add(msg.replyTo);
                    }
                }
                break;
                case unRegisterListener: {
                    if (null != msg.replyTo) {
                        clients.remove(msg.replyTo);
                    }
                }
                break;
                case startNavigation: {
                    // Any running session is stopped before the new one starts.
                    NavGuidanceEngine.instance.stopNavigation();
                    boolean isDefaultSelectedRoute = msg.getData().getBoolean(BundleKey.isDefaultSelectedRoute.name(), false);
                    Route route = msg.getData().getParcelable(BundleKey.route.name());
                    Entity destination = msg.getData().getParcelable(BundleKey.destination.name());
                    PlaceType driveType = (PlaceType) msg.getData().getSerializable(BundleKey.driveType.name());
                    int zoomLevel = msg.getData().getInt(BundleKey.zoomLevel.name(), 0);
                    NavGuidanceService service = NavGuidanceService.this;
                    // Joining the engine's listeners is what makes onEvent receive guidance
                    // events; the contains check prevents adding the service twice.
                    if (service != null && !NavGuidanceEngine.instance.listeners.contains(service)) {
                        NavGuidanceEngine.instance.listeners.add(service);
                    }
                    // An IllegalStateException from the engine is only logged; the client is still
                    // registered and the timer still cancelled.
                    try {
                        NavGuidanceEngine.instance.startNavigation(isDefaultSelectedRoute, route, destination, zoomLevel, driveType);
                    } catch (IllegalStateException e) {
                        AppUtils.logErrorEvent(Level.error, IncomingHandler.class, e.getMessage());
                    }
                    if (msg.replyTo != null && !clients.contains(msg.replyTo)) {
                        clients.add(msg.replyTo);
                    }
                    TimerController.TimerControllerHolder.instance.cancelTimer();
                }
                break;
                case stopNavigation: {
                    NavGuidanceEngine.instance.stopNavigation();
                    NavGuidanceService service = NavGuidanceService.this;
                    if (service != null && NavGuidanceEngine.instance.listeners.contains(service)) {
                        NavGuidanceEngine.instance.listeners.remove(service);
                    }
                    if (msg.replyTo != null) {
                        clients.remove(msg.replyTo);
                    }
                    // The list is cleared after the sender is removed, so a stop request
                    // disconnects every client, not just the one that sent it.
                    if (clients != null) {
                        clients.clear();
                    }
                    TimerController.TimerControllerHolder.instance.cancelTimer();
                }
                break;
                case replayAudio: {
                    if (NavGuidanceEngine.instance.controller != null) {
                        // Each prompt runs on a new thread so the handler is not blocked; nothing
                        // plays until a controller exists.
                        Thread thread = new Thread(new SegmentPromptTask(NavGuidanceEngine.instance));
                        thread.start();
                    }
                }
                break;
                case playRouteAudio: {
                    // The turnSegment must be in the data; without it the field reads below throw
                    // NullPointerException.
                    TurnSegment turnSegment = msg.getData().getParcelable(BundleKey.turnSegment.name());
                    NavGuidanceService service = NavGuidanceService.this;
                    if (service != null && !NavGuidanceEngine.instance.listeners.contains(service)) {
                        NavGuidanceEngine.instance.listeners.add(service);
                    }
                    String streetName = turnSegment.roadName;
                    int exitNumber = turnSegment.exitNumber;
                    RouteTurnType routeTurnType = turnSegment.turnType;
                    if (NavGuidanceEngine.instance.controller != null) {
                        Thread thread = new Thread(new TextPromptTask(NavGuidanceEngine.instance, streetName, exitNumber, routeTurnType));
                        thread.start();
                    }
                    if (msg.replyTo != null && !clients.contains(msg.replyTo)) {
                        clients.add(msg.replyTo);
                    }
                }
                break;
                case playIncidentAudio: {
                    // A missing incident is passed on to the prompt task as null.
                    TrafficIncident trafficIncident = msg.getData().getParcelable(BundleKey.trafficListPlayIncident.name());
                    if (NavGuidanceEngine.instance.controller != null) {
                        Thread thread = new Thread(new IncidentPromptTask(NavGuidanceEngine.instance, trafficIncident));
                        thread.start();
                    }
                }
                break;
            }
        }
    }

    @Override
    public void onEvent(NavGuidanceEvent navGuidanceEvent) {
        if (clients != null) {
            Message msg = null;
            try {
                for (Iterator<Messenger> it = clients.iterator(); it.hasNext(); ) {
                    Messenger messenger = it.next();
                    // Each client gets a freshly obtained Message, and a copy of it is what is
                    // sent, so no Message instance is queued twice.
                    msg = Message.obtain();
                    msg.what = ResponseType.updateNavGuidanceResponse.ordinal();
                    msg.getData().putParcelable(NavGuidanceEventExtra.navGuidanceEvent.name(), navGuidanceEvent);
                    Message copy = new Message();
                    copy.copyFrom(msg);
                    try {
                        messenger.send(copy);
                    } catch (RemoteException e) {
                        // A client whose process has died raises RemoteException; removing it
                        // through the iterator lets the loop go on to the rest.
                        it.remove();
                        AppUtils.logErrorEventWithCause(Level.warn, getClass(), "onEvent() client removed", e);
                    }
                }
            } catch (Throwable e) {
                AppUtils.logErrorEventWithCause(Level.error, getClass(), "broadcastGuidance onCreate()", e);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Teardown mirrors onStartCommand and runs only if the engine was started; shutdown lets
        // tasks already queued finish.
        if (NavGuidanceEngine.instance.started) {
            NavGuidanceEngine.instance.started = false;
            NavGuidanceEngine.instance.setState(NavGuidanceEngine.NavState.stop);
            NavGuidanceEngine.instance.ioExecutor.shutdown();
            NavGuidanceEngine.instance.priorityExecutor.shutdown();
        }
    }
}
