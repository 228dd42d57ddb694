/*
 * Declares three callbacks: one for a new Location, one for a provider's status with its extras
 * Bundle, and one for an int GPS provider status.
 */
package com.raltevex.abroad.utils.gps;

import android.location.Location;
import android.os.Bundle;

public interface GPSLocationListener {
    void UpdateLocation(Location location);
    void UpdateStatus(String provider, int status, Bundle extras);
    void UpdateGPSProviderStatus(int gpsStatus);
}
