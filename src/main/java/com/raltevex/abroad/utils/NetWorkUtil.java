/*
 * Reports whether location can be obtained by asking LocationManager if the GPS provider or the
 * network provider is enabled.
 */
package com.raltevex.abroad.utils;

import android.content.Context;
import android.location.LocationManager;

public class NetWorkUtil {
	/**
	 * 检测网络GPS是否开启
	 * 
	 * @param context
	 * @return true 表示开启
	 */
	public static final boolean isOPen(final Context context) {
		LocationManager locationManager = (LocationManager) context
				.getSystemService(Context.LOCATION_SERVICE);
		// gps定位
		boolean gps = locationManager
				.isProviderEnabled(LocationManager.GPS_PROVIDER);
		// 网络定位
		boolean network = locationManager
				.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
		// Either provider is enough: GPS off with network on still gives true.
		boolean location = gps || network;
		return location;
	}
}
