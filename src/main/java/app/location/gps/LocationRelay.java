/*
 * Receives location, status and GPS status callbacks, keeps the latest fix and GPS event, and
 * passes each callback on to LocationService's listeners while holding the service lock.
 * LocationService keeps one relay for GPS and one for network. A network fix is held back while
 * the GPS relay has delivered, or while its last fix is less than 10 s older. A permitted GPS fix
 * turns network updates off. delivered goes true on each forwarded or held-back fix, and false
 * when the provider is disabled, out of service or temporarily unavailable.
 */
package app.location.gps;

import android.Manifest;
import android.location.GpsStatus;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import app.context.ContextFactory;

/**
 * The Class Location and GPS status listener for LocationService
 * 
 */
public class LocationRelay implements LocationListener, GpsStatus.Listener {

    public Location lastLocation;
    public boolean delivered;
    /**
     * Latest GpsStatus event. GpsGuarderTask restarts GPS when this reads GPS_EVENT_STOPPED.
     */
    public int gpsStatus;
    public LocationService provider;

    /**
     * Instantiates a new location relay.
     * 
     * @param provider calling for location event
     */
    public LocationRelay(LocationService provider) {
        this.provider = provider;
    }

    @Override
    public void onGpsStatusChanged(int event) {
        this.gpsStatus = event;
    }

    @Override
    public void onLocationChanged(Location location) {
        // This is stored before the filter below, so a held-back network fix still becomes this
        // relay's last location.
        this.lastLocation = location;
        LocationService service = this.provider;
        if (LocationManager.NETWORK_PROVIDER.equals(location.getProvider())) {
            // The test below reads as delivered OR (a GPS fix exists AND it is under 10000 ms
            // older). Example: a network fix at 25000 against a GPS fix at 18000 differs by 7000,
            // so it is held back.
            LocationRelay gps = service.gpsRelay;
            // skip network fixes while GPS fixes are delivered or recent
            if (gps.delivered || gps.lastLocation != null
                    && location.getTime() - service.gpsRelay.lastLocation.getTime() < 10000) {
                this.delivered = true;
                return;
            }
        } else if (LocationManager.GPS_PROVIDER.equals(location.getProvider()) && service.networkRequested
                && (ContextFactory.instance.hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
                || ContextFactory.instance.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION))) {
            // This needs networkRequested. Once stopNetworkUpdates clears that flag, later GPS
            // fixes skip this until GpsGuarder.restartGps requests network updates again.
            service.stopNetworkUpdates();
        }
        // addListener and removeListener use the same lock, so they can't change the list during
        // this loop.
        synchronized (service.lock) {
            for (LocationListener listener : service.listeners) {
                listener.onLocationChanged(location);
            }
        }
        this.delivered = true;
    }

    @Override
    public void onProviderDisabled(String providerName) {
        LocationService service = this.provider;
        synchronized (service.lock) {
            for (LocationListener listener : service.listeners) {
                listener.onProviderDisabled(providerName);
            }
        }
        this.delivered = false;
    }

    @Override
    public void onProviderEnabled(String providerName) {
        LocationService service = this.provider;
        synchronized (service.lock) {
            for (LocationListener listener : service.listeners) {
                listener.onProviderEnabled(providerName);
            }
        }
    }

    @Override
    public void onStatusChanged(String providerName, int status, Bundle extras) {
        LocationService service = this.provider;
        synchronized (service.lock) {
            for (LocationListener listener : service.listeners) {
                listener.onStatusChanged(providerName, status, extras);
            }
        }
        switch (status) {
        case android.location.LocationProvider.OUT_OF_SERVICE:
        case android.location.LocationProvider.TEMPORARILY_UNAVAILABLE:
            // gps is out of service or temporal unavailable;
            this.delivered = false;
            break;
        default:
            break;
        }
    }
}
