/*
 * Keeps one ongoing turn-by-turn notification for the navigation screen, plus a receiver that lets
 * the notification's exit button end navigation. init must run first with the GalbeRioActivity,
 * because showNotification reads the context and activity it stores, and init registers the exit
 * receiver once. Each showNotification call rebuilds a collapsed and an expanded RemoteViews
 * layout from a NavGuidanceInfoEvent and posts it under the same id, replacing the one shown.
 * hideNotification cancels it, unregisters the receiver and sets a static stop flag. While that
 * flag is set, showNotification returns early, until resetStopNavEngineFlag clears it.
 */
package com.fenvovel.scout.module.nav;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.RemoteViews;

import app.log.Level;
import app.datastore.UserSettings;
import app.config4.RouteFormatter;

import app.util.AppUtils;

import com.fenvovel.app.android.uscc.R;
import com.fenvovel.scout.module.nav.movingmap.GalbeRioActivity;
import com.fenvovel.scout.module.nav.navguidance.event.NavGuidanceInfoEvent;

/**
 * Notification bar manager.
 */
public class NavNotificationManager extends BroadcastReceiver {

    /**
     * Single shared instance handed out by getInstance; the private constructor keeps others from
     * being made.
     */
    private static final NavNotificationManager instance = new NavNotificationManager();
    /**
     * Fixed id, so every notify replaces the current notification and cancel removes it.
     */
    public static final int NOTIFICATION_ID = 21299;
    /**
     * Action of the broadcast sent by the exit button; both onReceive methods act only on intents
     * with this action.
     */
    public static final String NOTIFICATION_ACTION = "com.fenvovel.intent.action.EXITAPP";

    /**
     * Set by init; showNotification uses it without a null check, so init has to be called before
     * any notification is shown.
     */
    private Context context;
    /**
     * Static, so it holds the activity from the latest init for the shared instance; the exit
     * handlers do nothing while it is null.
     */
    private static GalbeRioActivity activity;

    /**
     * Receiver created by init; unregisterReceiver sets it back to null so the next init registers
     * a new one.
     */
    private static BroadcastReceiver exitNav;
    /**
     * True from registration in init until a successful unregisterReceiver, so a second unregister
     * call does nothing.
     */
    private static boolean isRegistered;

    /**
     * Set by hideNotification so guidance updates arriving after navigation ends cannot repost the
     * notification; only resetStopNavEngineFlag clears it.
     */
    private static boolean isStopNavEngine = false;

    public static NavNotificationManager getInstance() {
        return instance;
    }

    private NavNotificationManager() {

    }

    /**
     * The flag is set before cancelling, so a showNotification that runs afterwards returns
     * instead of reposting. If the given context is not the one the receiver was registered with,
     * the unregister can throw, which unregisterReceiver catches and logs.
     */
    public void hideNotification(Context context) {
        isStopNavEngine = true;
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(NOTIFICATION_ID);
        unregisterReceiver(context);
    }

    /**
     * The context must be a GalbeRioActivity, or the cast throws ClassCastException. Calling this
     * again while a receiver is registered only updates activity and context.
     */
    public void init(Context context) {
        activity = (GalbeRioActivity) context;
        this.context = context;
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(NOTIFICATION_ACTION);
        if (exitNav == null) {
            // On the exit action it sends the activity back to the dashboard and then hides the
            // notification, which also unregisters this receiver.
            BroadcastReceiver receiver = exitNav = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (NOTIFICATION_ACTION.equals(intent.getAction())) {
                        if (null != activity) {
                            activity.exitToDashboard();
                            hideNotification(activity);
                        }
                    }
                }
            };
            // The permission argument means only broadcasters holding that permission are
            // delivered here; the null scheduler runs onReceive on the main thread.
            this.context.registerReceiver(receiver, intentFilter, "com.fenvovel.app.android.BROADCAST_PERMISSION", null);
            isRegistered = true;
        }
    }

    /**
     * Handles the exit action in the same way as the receiver created in init: dashboard first,
     * then hideNotification.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        if (NOTIFICATION_ACTION.equals(intent.getAction())) {
            if (null != activity) {
                activity.exitToDashboard();
                hideNotification(activity);
            }
        }
    }

    public void resetStopNavEngineFlag() {
        isStopNavEngine = false;
    }

    /**
     * Builds the whole notification from one guidance event. isStop2Dest adds the later leg stored
     * in the activity's launch intent to the totals, and decides whether a zero remaining distance
     * shows the waypoint-paused text.
     */
    public void showNotification(NavGuidanceInfoEvent navGuidanceInfoEvent, boolean isStop2Dest) {
        if (isStopNavEngine) {
            return;
        }
        // Posting is skipped when the user has turned off notifications for the app.
        final NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (!notificationManager.areNotificationsEnabled()) {
            return;
        }
        int tightTurnIcon = AppUtils.getTightTurnIcon(navGuidanceInfoEvent.nextTurnType, false);
        String streetName = navGuidanceInfoEvent.roadName;
        if (streetName == null)
            streetName = "";
        RouteFormatter routeFormatter = RouteFormatter.INSTANCE;
        String turnDistanceFormat = routeFormatter.formatDistance(activity.getApplication(), navGuidanceInfoEvent.distanceToTurn, UserSettings.INSTANCE.getUnitsType());
        // The formatted distance is split at its first space into a number and an upper-cased
        // unit, so a text like "1.2 mi" gives "1.2" and "MI". The text must contain a space, or
        // substring(0, -1) throws.
        int unitIndex = turnDistanceFormat.indexOf(" ");
        String distanceNumber = turnDistanceFormat.substring(0, unitIndex);
        String distanceUnit = turnDistanceFormat.substring(unitIndex + 1).toUpperCase();
        // The turn description gets the whole formatted distance, not the split parts.
        String turnInfo = AppUtils.getTurnDescription(navGuidanceInfoEvent.nextTurnType, turnDistanceFormat, navGuidanceInfoEvent.roadName == null ? "" : navGuidanceInfoEvent.roadName, activity);
        String nextRoadName = "";
        if (navGuidanceInfoEvent.nextRoadName != null) {
            nextRoadName = navGuidanceInfoEvent.nextRoadName;
        }
        // Shown only when remainingDistance is 0, where it replaces the street line in the
        // expanded view.
        String turnName = AppUtils.getDestinationText(navGuidanceInfoEvent.nextTurnType, activity);
        int totalDistance;
        int totalTime;
        if (isStop2Dest) {
            // Extras missing from the intent count as 0. With remainingDistance 3000 and a stored
            // stop2DestDistance of 5000, the shown distance left is 8000.
            totalDistance = navGuidanceInfoEvent.remainingDistance + activity.getIntent().getIntExtra(GalbeRioActivity.ExtraKeys.stop2DestDistance.name(), 0);
            totalTime = navGuidanceInfoEvent.remainingTime + activity.getIntent().getIntExtra(GalbeRioActivity.ExtraKeys.stop2DestTime.name(), 0);
        } else {
            totalDistance = navGuidanceInfoEvent.remainingDistance;
            totalTime = navGuidanceInfoEvent.remainingTime;
        }
        long now = System.currentTimeMillis();
        // totalTime is in seconds and is scaled to milliseconds with int arithmetic; 600 s gives
        // 600000 ms, so the arrival clock reads ten minutes from now.
        String arrivalTime = routeFormatter.formatClock(now + totalTime * 1000).trim();
        String sTimeLeft = routeFormatter.formatDuration(activity.getApplication(), totalTime * 1000).toString();
        String distanceLeft = routeFormatter.formatDistance(activity.getApplication(), totalDistance, UserSettings.INSTANCE.getUnitsType());

        //notification channel
        final String NOTIFICATION_CHANNEL_ID = "my_channel_01";
        int importance = NotificationManager.IMPORTANCE_HIGH;
        CharSequence name = "notification";
        String description = "channel";

        // The channel is created again on every call; creating one with an existing id leaves that
        // channel in place rather than failing.
        NotificationChannel channel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, name, importance);
        channel.setDescription(description);
        channel.enableVibration(false);
        notificationManager.createNotificationChannel(channel);
        // setOnlyAlertOnce stops the repeated notify calls under the same id from alerting each
        // time.
        Notification.Builder builder = new Notification.Builder(context).setSmallIcon(R.drawable.app_notification)
                .setContentText(turnInfo).setOnlyAlertOnce(true);
        builder.setChannelId(NOTIFICATION_CHANNEL_ID);
        Notification notification = builder.build();
        Intent notificationIntent = new Intent(context, GalbeRioActivity.class);
        notificationIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        notificationIntent.setAction(Intent.ACTION_MAIN);
        // CLEAR_TOP with SINGLE_TOP brings back the existing GalbeRioActivity instead of stacking
        // a new one.
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Tapping the body of the notification opens GalbeRioActivity through this intent.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, notificationIntent,
                PendingIntent.FLAG_IMMUTABLE);

        // Collapsed layout: turn icon, street and turn description only.
        RemoteViews semiView = new RemoteViews(context.getPackageName(), R.layout.nav_half_notification);
        semiView.setImageViewResource(R.id.notificationTurnTypeResId, tightTurnIcon);
        semiView.setTextViewText(R.id.notificationStreetName, streetName);
        semiView.setTextViewText(R.id.notificationTurnInfo, turnInfo);

        // Implicit broadcast with only the action set; the receiver registered in init picks it up
        // when the exit button is pressed.
        Intent cancelNotification = new Intent();
        cancelNotification.setAction(NOTIFICATION_ACTION);
        PendingIntent exitAppAction = PendingIntent.getBroadcast(context, 0, cancelNotification, PendingIntent.FLAG_IMMUTABLE);

        // Expanded layout: adds turn distance and unit, next street, arrival time, distance and
        // time left, and the exit button.
        RemoteViews contentView = new RemoteViews(context.getPackageName(), R.layout.nav_expand_notification);
        contentView.setImageViewResource(R.id.notificationTurnTypeResId, tightTurnIcon);
        // At a waypoint with more legs to go (remainingDistance 0 and isStop2Dest), the distance
        // slot shows the paused text and the unit is hidden. The unit text is still set below in
        // either case.
        if (navGuidanceInfoEvent.remainingDistance == 0 && isStop2Dest) {
            contentView.setTextViewText(R.id.notificationTurnDistance, activity.getString(R.string.navWaypointPaused));
            contentView.setViewVisibility(R.id.notificationTurnDistanceUnit, View.GONE);
        } else {
            contentView.setTextViewText(R.id.notificationTurnDistance, distanceNumber);
            contentView.setViewVisibility(R.id.notificationTurnDistanceUnit, View.VISIBLE);
        }
        contentView.setTextViewText(R.id.notificationTurnDistanceUnit, distanceUnit);
        contentView.setTextViewText(R.id.notificationNextStreet, streetName);
        // The "toward" label shows only when there is a next road name.
        if (nextRoadName.isEmpty()) {
            contentView.setViewVisibility(R.id.notificationStreetToward, View.GONE);
        } else {
            contentView.setViewVisibility(R.id.notificationStreetToward, View.VISIBLE);
        }
        contentView.setTextViewText(R.id.notificationStreetName, nextRoadName);
        contentView.setTextViewText(R.id.notificationArrivalTime, arrivalTime);
        contentView.setTextViewText(R.id.notificationDistanceToDest, distanceLeft);
        contentView.setTextViewText(R.id.notificationTimeToDest, sTimeLeft);
        // Runs after the lines above, so when remainingDistance is 0 it overrides the toward
        // visibility and the street text with the destination text.
        if (navGuidanceInfoEvent.remainingDistance == 0) {
            contentView.setViewVisibility(R.id.notificationStreetToward, View.GONE);
            contentView.setTextViewText(R.id.notificationStreetName, turnName);
        }
        contentView.setOnClickPendingIntent(R.id.notificationExit, exitAppAction);

        // The custom views are set directly on the built Notification, replacing what the builder
        // produced. FLAG_ONGOING_EVENT stops the user from swiping it away.
        notification.contentView = semiView;
        notification.bigContentView = contentView;
        notification.contentIntent = contentIntent;
        notification.flags = notification.flags | Notification.FLAG_ONGOING_EVENT;
        notificationManager.notify(NOTIFICATION_ID, notification);
    }


    /**
     * Does nothing unless a receiver is registered. If unregistering throws, the exception is
     * logged and exitNav and isRegistered keep their values.
     */
    public void unregisterReceiver(Context context) {
        try {
            if (null != exitNav && isRegistered) {
                context.unregisterReceiver(exitNav);
                exitNav = null;
                isRegistered = false;
            }
        } catch (Exception e) {
            AppUtils.logErrorEvent(Level.error, getClass(), "unregisterReceiver exit nav failed");
            e.printStackTrace();
        }
    }
}
