package app.location.gps;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;
import android.text.TextUtils;

import app.context.ContextFactory;
import app.log.Level;
import app.util.AppUtils;

import com.fenvovel.map.vo.Route;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.concurrent.CountDownLatch;

/**
 * This is singleton class for location service. 
 * 
 */
public class LocationService {

    /**
     * Location provider types. 
     * 
     */
    public enum ProviderType {
        /**
         * use mviewer as location provider.
         */
        mviewer, 
        /**
         * simulate movement along a route.
         */
        alongRoute, 
        /**
         * use real GPS chip from device.
         */
        real,
        /** Google fused location provider. */
        googleFused
    }

    /**
     * The LocationService instance.
     */
    public static final LocationService INSTANCE = new LocationService();
    
    /**
     * Null until init. Until then getLocationManager returns null, and the request and stop
     * methods return without doing anything.
     */
    public Application application;
    
    public AppConfig config;
    
    /** default location from config. */
    public double defaultLat;
    public double defaultLon;
    /* The last known location of map center. */
    public double centerLat;
    public double centerLon;

    /**
     * Set by Location-Thread once its loop is prepared. stop quits it and clears it.
     */
    public Looper looper;

    /**
     * gpsRelay also receives every fix from the mock providers. networkRelay only gets real
     * network fixes.
     */
    public LocationRelay gpsRelay = new LocationRelay(this);

    public LocationRelay networkRelay = new LocationRelay(this);

    /**
     * True only after a network request that did not throw, until its removal. A GPS fix checks it
     * before removing network updates.
     */
    public boolean networkRequested;
    
    public LocationProvider provider;

    public boolean started;
    
    /**
     * Guards listeners. The relays hold it while calling the listeners.
     */
    public final Object lock = new Object();
    
    public List<LocationListener> listeners = new ArrayList<LocationListener>();
    
    /**
     * @param listener the listener to add
     */
    public void addListener(LocationListener listener) {
        synchronized (lock) {
            // A duplicate add is ignored, so each listener gets one call per event.
            if (!this.listeners.contains(listener)) {
                this.listeners.add(listener);
            }
        }
    }
    
    /**
     * This method never return null.
     * @return center location
     */
    public Location getMapCenterLocation() {
        // The provider name is empty and only latitude and longitude are set.
        Location location = new Location("");
        location.setLatitude(this.centerLat);
        location.setLongitude(this.centerLon);
        return location;
    }
    
    /**
     * This method never return null.
     * @return best location we can get
     */
    public Location getBestLocation() {
        Location result = this.gpsRelay.lastLocation;
        Location networkLocation = this.networkRelay.lastLocation;
        if (networkLocation != null) {
            // A network fix wins only when it is more than 10 s newer, for example GPS at 100000
            // and network at 111000.
            if ((result == null) || (networkLocation.getTime() - result.getTime() > 10000)) {
                result = networkLocation;
            }
        }
        // Fallbacks, in order: the passive provider's last fix if enabled and permitted, then the
        // configured default location with time 0.
        if (result == null) {
            LocationManager manager = getLocationManager();
            if ((manager != null) && (manager.isProviderEnabled("passive"))
                    && (ContextFactory.instance.hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION) || ContextFactory.instance.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION))) {
                result = manager.getLastKnownLocation("passive");
            }
            if(result == null){
                result = new Location("passive");
                result.setLatitude(this.defaultLat);
                result.setLongitude(this.defaultLon);
            }
        }
        return result;
    }

    public final LocationManager getLocationManager() {
        if (this.application == null) {
            return null;
        }
        return (LocationManager)this.application.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * Initialize service. 
     * 
     * @param app the application
     * @param config the application config
     */
    public void init(Application app, AppConfig config) {
        this.application = app;
        this.config = config;

        // A 0,0 pair counts as unset, so a second init keeps earlier values. A location at exactly
        // 0,0 is re-read from config. The config value must be "lat,lon".
        if (this.defaultLat == 0 && this.defaultLon == 0) {
            /* Initialize default location from config. */
            String geoPoint = config.getProperty("location.default.anchor").trim();
            int split = geoPoint.indexOf(",");
            this.defaultLat = Double.parseDouble(geoPoint.substring(0, split).trim());
            this.defaultLon = Double.parseDouble(geoPoint.substring(split + 1).trim());
        }
        
        if (this.centerLat == 0 && this.centerLon == 0) {
            /* Initialize map center location from config. */
            String geoPoint = this.config.getProperty("location.default.mapCenter").trim();
            int split = geoPoint.indexOf(",");
            this.centerLat = Double.parseDouble(geoPoint.substring(0, split).trim());
            this.centerLon = Double.parseDouble(geoPoint.substring(split + 1).trim());
        }
    }

    /**
     * Checks if the given provider is available.
     * 
     * @param provider the provider to check
     * @return true if the specified provider is available
     */
    public boolean isProviderAvailable(String provider) {
        // With a mock provider, the name is ignored and its last reported status decides.
        // Otherwise init must have run, or getLocationManager returns null.
        if (this.provider != null) {
            return this.provider.status == android.location.LocationProvider.AVAILABLE;
        }
        return getLocationManager().isProviderEnabled(provider);
    }

    /**
     * Reset the mock location to its initial position.
     */
    public void resetMockLocation() {
        if (provider instanceof RouteLocationProvider) {
            // Reads the singleton's provider. This is the same object as this.provider only when
            // called on INSTANCE.
            RouteLocationProvider provider = (RouteLocationProvider) LocationService.INSTANCE.provider;
            provider.currentLat = provider.initialLat;
            provider.currentLon = provider.initialLon;
            provider.location.setLatitude(provider.currentLat);
            provider.location.setLongitude(provider.currentLon);
        }
    }

    /**
     * @param listener the listener to remove
     */
    public void removeListener(LocationListener listener) {
        synchronized (lock) {
            this.listeners.remove(listener);
        }
    }
    
    /**
     * @param speed The speed override, cleared if this parameter is empty.
     */
    public void setMockSpeed(String speed) {
        if (provider instanceof RouteLocationProvider) {
            RouteLocationProvider provider = (RouteLocationProvider) LocationService.INSTANCE.provider;

            if (!TextUtils.isEmpty(speed)) {
                // Not trimmed, so non-numeric or padded text makes parseInt throw
                // NumberFormatException.
                provider.speedOverride = Integer.parseInt(speed);
            } else {
                provider.speedOverride = 0;
            }
        }
    }

    /**
     * Sets the mock position, or resets it if either value is empty.
     * 
     * @param lat
     *            the latitude of location.
     * @param lon
     *            the longitude of location
     */
    public void setMockPosition(String lat, String lon) {
        if (this.provider instanceof RouteLocationProvider) {
            // Both values must be non-empty. If one is missing, the position resets to the initial
            // one.
            if (!TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lon)) {
                final RouteLocationProvider provider = (RouteLocationProvider) LocationService.INSTANCE.provider;
                provider.currentLat = Double.parseDouble(lat.trim());
                provider.currentLon = Double.parseDouble(lon.trim());
                provider.location.setLatitude(provider.currentLat);
                provider.location.setLongitude(provider.currentLon);
            } else {
                resetMockLocation();
            }
        }
    }

    /**
     * @param url
     *            the mocking location server url.
     */
    public void setMockServerUrl(String url) {
        if (provider instanceof MviewerLocationProvider) {
            MviewerLocationProvider provider = (MviewerLocationProvider) LocationService.INSTANCE.provider;
            if (!TextUtils.isEmpty(url)) {
                // Only the URL changes. The port from config is kept.
                int port = provider.serverPort;
                provider.serverUrl = url;
                provider.serverPort = port;
            }
        }
    }

    /**
     * @param route the route to simulate, or null to clear it
     * @param startEdge start edge
     * @param startOffset start edge offset
     * @param endEdge end edge
     * @param endOffset end edge offset
     */
    public void setMockRoute(Route route, int startEdge, int startOffset, int endEdge, int endOffset) {
        if (provider instanceof RouteLocationProvider) {
            RouteLocationProvider provider = (RouteLocationProvider) LocationService.INSTANCE.provider;
            // Only clearing resets stepCount. A route set over another one keeps the count, so it
            // may skip the still steps.
            if (route == null) {
                provider.navigator = null;
                provider.stepCount = 0;
            } else {
                provider.navigator = new RouteSimulator(route, startEdge, startOffset, endEdge, endOffset);
            }

        }
    }
    
    /**
     * Start location service with given provider type.
     * 
     * @param providerType
     *            the provider type to reset location
     * @param speed
     *            the movement speed if using RouteLocationProvider, this
     *            parameter will be ignored for other location providers.
     * @param serverUrl
     *            the mock location server URL if using mviewer provider, this
     *            parameter will be ignored for other location providers.
     * @param lat
     *            the latitude of location.
     * @param lon
     *            the longitude of location
     */
    public synchronized void start(ProviderType providerType, final String speed, final String serverUrl, final String lat, final String lon) {
        // A second start is ignored even for another provider type. Call stop first to switch.
        if (this.started) {
            return;
        }
        this.started = true;

        LocationManager locationManager = getLocationManager();
        // A looper thread, so LocationManager callbacks run off the caller's thread.
        final CountDownLatch looperReady = new CountDownLatch(1);
        Thread gpsThread = new Thread("Location-Thread") {

            @Override
            public void run() {
                Looper.prepare();
                LocationService.this.looper = Looper.myLooper();
                looperReady.countDown();
                Looper.loop();
            }
        };
        gpsThread.start();
        try {
            looperReady.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        switch (providerType) {
        case real:
            // true also registers the GPS status listener that GpsGuarderTask relies on for
            // GPS_EVENT_STOPPED.
            requestNetworkUpdates();
            requestGpsUpdates(true);

            GpsGuarder guarder = GpsGuarder.INSTANCE;
            // The timer is created once and cleared by stop, so a start after stop schedules a
            // fresh task. schedule is fixed-delay: first run after 5 s, then 5 s after each run
            // ends.
            if (guarder.timer == null) {
                guarder.stopped = false;
                guarder.fixState = GpsGuarder.FixState.unknown;
                guarder.timer = new Timer("GpsGuarder Timer", false);
                guarder.timer.schedule(new GpsGuarderTask(guarder), 5000, 5000);
            }

            // Seeds both relays from their last known fixes. If neither enabled provider has one,
            // the passive fix goes into both. The location manager must be non-null here.
            Location networkLocation = locationManager.isProviderEnabled("network") ? locationManager
                    .getLastKnownLocation("network") : null;
            Location gpsLocation = locationManager.isProviderEnabled("gps") ? locationManager
                    .getLastKnownLocation("gps") : null;
            if (networkLocation == null && gpsLocation == null) {
                networkLocation = locationManager.getLastKnownLocation("passive");
                gpsLocation = networkLocation;
            }

            // Relays are overwritten only when one fix exists, and then a null fix clears its
            // relay.
            if (networkLocation != null || gpsLocation != null) {
                networkRelay.lastLocation = networkLocation;
                gpsRelay.lastLocation = gpsLocation;
            }
            break;
        case alongRoute:
            // speed and position are applied after provider is assigned, because both setters
            // check its type.
            provider = new RouteLocationProvider(gpsRelay, config);
            setMockSpeed(speed);
            setMockPosition(lat, lon);
            provider.start();
            break;
        case mviewer:
            provider = new MviewerLocationProvider(gpsRelay, config);
            setMockServerUrl(serverUrl);
            provider.start();
            break;

        // googleFused starts only the looper thread, and started stays true.
        case googleFused:
        default:
            break;
        }
    }

    /**
     * @param synchronousCall
     *            whether to also register the GPS status listener.
     */
    public void requestGpsUpdates(boolean synchronousCall) {
        LocationManager locationManager = getLocationManager();
        if (locationManager == null) {
            return;
        }
        try {
            // 0 ms and 0 m, so every GPS fix is delivered.
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0.0f, this.gpsRelay, this.looper);

            // restartGps passes false, so the status listener stays registered across restarts.
            if (synchronousCall) {
                locationManager.addGpsStatusListener(this.gpsRelay);
            }
        } catch (Throwable e) {
            AppUtils.logErrorEventWithCause(Level.warn, LocationService.class, "request for GPS_PROVIDER", e);
        }
    }

    /**
     * Request network location updates.
     */
    public void requestNetworkUpdates() {
        LocationManager locationManager = getLocationManager();
        if (locationManager == null) {
            return;
        }
        try {
            // At most one network fix every 5000 ms, with no distance filter.
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER,
                    5000L, 0.0f, this.networkRelay, this.looper);
            this.networkRequested = true;
        } catch (Throwable e) {
            AppUtils.logErrorEventWithCause(Level.warn, LocationService.class, "request for NETWORK_PROVIDER", e);
        }
    }

    /**
     * Stop updates.
     */
    public synchronized void stop() {
        if (!this.started) {
            return;
        }

        // Quitting ends Location-Thread. The next start creates a new one.
        if (this.looper != null) {
            this.looper.quit();
            this.looper = null;
        }

        // The mock provider loop exits on its next check. notify cuts its 1 s wait short.
        if (provider != null) {
            synchronized (provider.lock) {
                provider.stopped = true;
                provider.lock.notify();
            }
            provider = null;
        } else {
            // The guarder is cancelled before updates are removed. stopped makes later restartGps
            // calls return.
            if (GpsGuarder.INSTANCE.timer != null) {
                GpsGuarder.INSTANCE.stopped = true;
                GpsGuarder.INSTANCE.timer.cancel();
                GpsGuarder.INSTANCE.timer = null;
            }

            boolean gpsPermitted = ContextFactory.instance.hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
                    || ContextFactory.instance.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION);
            if (gpsPermitted) {
                // true also removes the GPS status listener.
                stopGpsUpdates(true);
                stopNetworkUpdates();
            }
        }
        this.started = false;
    }

    /**
     * @param synchronousCall
     *            whether to also remove the GPS status listener.
     */
    public void stopGpsUpdates(boolean synchronousCall) {
        LocationManager locationManager = getLocationManager();
        if (locationManager == null) {
            return;
        }
        try {
            locationManager.removeUpdates(this.gpsRelay);
            if (synchronousCall) {
                locationManager.removeGpsStatusListener(this.gpsRelay);
            }
        } catch (Throwable e) {
            AppUtils.logErrorEventWithCause(Level.warn, LocationService.class, "stop for NETWORK_PROVIDER", e);
        }
    }

    /**
     * Stop network updates.
     */
    public void stopNetworkUpdates() {
        LocationManager locationManager = getLocationManager();
        if (locationManager == null) {
            return;
        }
        try {
            locationManager.removeUpdates(this.networkRelay);
            this.networkRequested = false;
        } catch (Throwable e) {
            AppUtils.logErrorEventWithCause(Level.warn, LocationService.class, "stop for NETWORK_PROVIDER", e);
        }
    }
}
