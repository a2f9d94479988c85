/*
 * Tracks network state for the app through one shared instance that listens for connectivity
 * broadcasts and reports them to registered listeners. init must supply the Application before any
 * query or start, since every check reaches the system through it. start registers the receiver
 * once. onReceive recomputes network and Wi-Fi availability for each listener on every
 * connectivity change. stop unregisters the receiver and drops all listeners. The listener list is
 * guarded by the instance lock in add, remove, start, stop and broadcast delivery.
 */
package com.fenvovel.core.connectivity;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import app.location.listener.StateListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TnConnectivityManager extends BroadcastReceiver {
    private static TnConnectivityManager instance = new TnConnectivityManager();
    private List<StateListener> listeners = new ArrayList<StateListener>();
    private Application application;
    private boolean isStarted;

    public static TnConnectivityManager getInstance() {
        return instance;
    }

    /**
     * A listener already in the list is ignored, so each one is told at most once per broadcast.
     */
    public synchronized void addListener(StateListener listener) {
        if (listeners.contains(listener)) {
            return;
        }
        listeners.add(listener);
    }

    public void init(Application application) {
        this.application = application;
    }

    public boolean isAirplaneModeOn() {
        // Reads the global airplane-mode setting, treating a missing value as 0, which means off.
        int resultCode = Settings.Global.getInt(application.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0);
        return resultCode != 0;
    }

    public boolean isNetworkAvailable() {
        TelephonyManager telephonyManager = (TelephonyManager) application.getSystemService(Context.TELEPHONY_SERVICE);
        final ConnectivityManager manager = (ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE);
        final NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        // With no active network the answer falls back to the mobile data state alone: anything
        // but DATA_DISCONNECTED counts as available.
        if (networkInfo == null) {
            return telephonyManager.getDataState() != TelephonyManager.DATA_DISCONNECTED;
        } else {
            final boolean connected = networkInfo.isAvailable() && networkInfo.isConnected();
            final boolean availableOrConnected = networkInfo.isAvailable() || networkInfo.isConnected();
            final boolean dataNet = isDataNetworkType(networkInfo.getType());
            // && binds tighter than ||, so the result is true when the network is both available
            // and connected. It is also true when the network is only one of the two, is Wi-Fi,
            // mobile or WiMAX, and mobile data is not disconnected. For example, a mobile network
            // that is available but not yet connected, while data is connecting, returns true.
            return (connected || availableOrConnected && dataNet && telephonyManager.getDataState() != TelephonyManager.DATA_DISCONNECTED);
        }
    }

    public boolean isPhoneCallable() {
        if (isAirplaneModeOn()) { // air plane mode is on
            return false;
        }
        TelephonyManager telephonyManager = (TelephonyManager) application.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager.getPhoneType() == TelephonyManager.PHONE_TYPE_NONE) { // device has no telephony radio
            return false;
        }
        return true;
    }

    public boolean isWifiAvailable() {
        if (!isNetworkAvailable()) {
            return false;
        }

        boolean isConnected = false;
        // wifi
        WifiManager wifiManager = (WifiManager) application.getSystemService(Context.WIFI_SERVICE);
        if (wifiManager.isWifiEnabled()) {
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            // Wi-Fi counts only when the general check passes, the radio is enabled and the
            // supplicant state is COMPLETED; a null connection info counts as not connected.
            isConnected = wifiInfo != null && SupplicantState.COMPLETED == wifiInfo.getSupplicantState();
        } else {
            isConnected = false;
        }
        return isConnected;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            return;
        }
        synchronized (this) {
            Iterator<StateListener> iterator = listeners.iterator();
            while (iterator.hasNext()) {
                StateListener listener = iterator.next();
                boolean isConnected = isNetworkAvailable();
                boolean isWifiAvailable = isWifiAvailable();
                listener.onStateChanged(isConnected, isWifiAvailable);
            }
        }
    }

    public synchronized void removeListener(StateListener listener) {
        listeners.remove(listener);
    }

    public synchronized void start() {
        if (isStarted) {
            return;
        }
        isStarted = true;
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // Passing a permission means only broadcasters holding it can deliver to this receiver.
        // The isStarted flag keeps the receiver from being registered twice.
        application.registerReceiver(this, intentFilter, "com.fenvovel.app.android.BROADCAST_PERMISSION", null);
    }

    public synchronized void stop() {
        if (!isStarted) {
            return;
        }
        application.unregisterReceiver(this);
        // Listeners are cleared along with unregistering, so callers must add them again after a
        // later start.
        listeners.clear();
        isStarted = false;
    }

    private boolean isDataNetworkType(int networkType) {
        if (networkType == ConnectivityManager.TYPE_WIFI
                || networkType == ConnectivityManager.TYPE_MOBILE
                || networkType == ConnectivityManager.TYPE_WIMAX) {
            return true;
        }
        return false;
    }
}
