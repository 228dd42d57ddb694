/*
 * Delivers device location to one listener at a time. start checks the fine-location permission,
 * reports whether GPS is on, picks GPS or else the network provider, hands over the last known fix
 * at once and then registers for updates. The shared LocationListener forwards each platform
 * callback to the current listener, and stop unregisters it and clears the listener. One instance
 * is shared per application context.
 */
package com.raltevex.abroad.utils.gps;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.location.LocationProvider;
import android.os.Bundle;
import android.os.Looper;

import androidx.core.content.ContextCompat;

/**
 * Location through android.location.LocationManager: the last known fix at once, then updates,
 * handed to the GPSLocationListener given to start().
 */
public class GPSLocationManager {
    /**
     * Minimum time in milliseconds between updates; the distance filter passed with it is 0
     * metres.
     */
    private static final long MIN_TIME = 2000;
    private static GPSLocationManager instance;
    private final LocationManager locationManager;
    private final Context context;
    /**
     * Null after stop, so platform callbacks that arrive afterwards are dropped.
     */
    private GPSLocationListener gpsListener;

    private final LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            if (gpsListener != null) {
                gpsListener.UpdateLocation(location);
            }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
            if (gpsListener == null) {
                return;
            }
            // The raw status goes out first, then its mapping: AVAILABLE, OUT_OF_SERVICE, and any
            // other value as temporarily unavailable.
            gpsListener.UpdateStatus(provider, status, extras);
            if (status == LocationProvider.AVAILABLE) {
                gpsListener.UpdateGPSProviderStatus(GPSProviderStatus.GPS_AVAILABLE);
            } else if (status == LocationProvider.OUT_OF_SERVICE) {
                gpsListener.UpdateGPSProviderStatus(GPSProviderStatus.GPS_OUT_OF_SERVICE);
            } else {
                gpsListener.UpdateGPSProviderStatus(GPSProviderStatus.GPS_TEMPORARILY_UNAVAILABLE);
            }
        }

        @Override
        public void onProviderEnabled(String provider) {
            if (gpsListener != null) {
                gpsListener.UpdateGPSProviderStatus(GPSProviderStatus.GPS_ENABLED);
            }
        }

        @Override
        public void onProviderDisabled(String provider) {
            if (gpsListener != null) {
                gpsListener.UpdateGPSProviderStatus(GPSProviderStatus.GPS_DISABLED);
            }
        }
    };

    private GPSLocationManager(Context context) {
        // Holding the application context keeps the shared instance from retaining an activity.
        this.context = context.getApplicationContext();
        locationManager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
    }

    public static GPSLocationManager getInstances(Activity activity) {
        // A new instance is made only when none exists or the application context has changed.
        if (instance == null || instance.context != activity.getApplicationContext()) {
            instance = new GPSLocationManager(activity);
        }
        return instance;
    }

    //开始定位, 没有定位权限或定位服务关闭时不定位
    @SuppressLint("MissingPermission")
    public void start(GPSLocationListener listener) {
        // Stopping first leaves at most one registration and one listener.
        stop();
        // Set before the checks, so a listener without permission stays current but receives no
        // callbacks.
        gpsListener = listener;
        if (locationManager == null || ContextCompat.checkSelfPermission(context,
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        listener.UpdateGPSProviderStatus(gps ? GPSProviderStatus.GPS_ENABLED : GPSProviderStatus.GPS_DISABLED);
        // GPS is preferred and the network provider is the fallback; with neither enabled nothing
        // is requested.
        String provider = gps ? LocationManager.GPS_PROVIDER
                : locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) ? LocationManager.NETWORK_PROVIDER : null;
        if (provider == null) {
            return;
        }
        Location last = locationManager.getLastKnownLocation(provider);
        if (last != null) {
            listener.UpdateLocation(last);
            // A listener that stopped inside its callback asks for no more updates.
            if (gpsListener != listener) {
                return;
            }
        }
        // Updates arrive on the main thread through the main looper.
        locationManager.requestLocationUpdates(provider, MIN_TIME, 0, locationListener, Looper.getMainLooper());
    }

    public void stop() {
        if (locationManager != null) {
            locationManager.removeUpdates(locationListener);
        }
        gpsListener = null;
    }
}
