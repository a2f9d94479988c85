/*
 * Runnable that starts and binds NavService for the given manager, refreshes policies, attaches
 * the manager as a location listener, registers the screen and battery receiver and then pushes
 * the current tracking state. Running it again repeats the service start and policy fetch, while
 * binding and receiver registration happen only when not already in place.
 */
package app.gpstracking;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import app.context.ContextFactory;
import app.location.gps.LocationService;

import com.fenvovel.scout.module.gpstracking.service.NavService;

public class GpsTrackingStarter implements Runnable {
    public final GpsTrackingManager manager;

    public GpsTrackingStarter(GpsTrackingManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        Application application = ContextFactory.instance.getAppState().application;
        Intent intent = new Intent(application, NavService.class);
        application.startService(intent);

        if (!manager.serviceBound) {
            Intent bindIntent = new Intent(application, NavService.class);
            application.bindService(bindIntent, manager.serviceConnection, Context.BIND_AUTO_CREATE);
        }

        PolicyLoader.instance.fetchPolicies();
        // Removed before being added so that a repeated run leaves a single listener registration.
        LocationService.INSTANCE.removeListener(manager);
        LocationService.INSTANCE.addListener(manager);

        if (manager.screenReceiver == null && !manager.receiverRegistered) {
            IntentFilter intentFilter = new IntentFilter(Intent.ACTION_SCREEN_ON);
            intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
            intentFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
            manager.screenReceiver = manager.new ScreenBatteryReceiver();
            // Only senders holding the named broadcast permission can deliver to this receiver;
            // stop clears both fields so the next run registers afresh.
            ContextFactory.instance.getAppState().application.registerReceiver(manager.screenReceiver, intentFilter, "com.fenvovel.app.android.BROADCAST_PERMISSION", null);
            manager.receiverRegistered = true;
        }
        // Sent now only if binding had already completed; a fresh bind delivers the state from
        // onServiceConnected instead.
        manager.sendTrackingState();
    }
}
