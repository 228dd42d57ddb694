/*
 * Names five int codes, 0 through 4, for GPS provider states; they are plain constants with no
 * behavior of their own.
 */
package com.raltevex.abroad.utils.gps;

public class GPSProviderStatus {
    public static final int GPS_ENABLED = 0;
    public static final int GPS_DISABLED = 1;
    public static final int GPS_OUT_OF_SERVICE = 2;
    public static final int GPS_TEMPORARILY_UNAVAILABLE = 3;
    public static final int GPS_AVAILABLE = 4;
}
