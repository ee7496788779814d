/*
 * Keeps MyApplication.addressCurrent current from the platform LocationManager. start registers
 * one shared listener with every provider and seeds the address from each provider's last known
 * fix, and every later fix replaces it. addressOf turns a fix into text. That text is the
 * geocoder's first address line for the Chinese locale or, when geocoding fails or finds nothing,
 * the coordinates to six decimals. The static field is the only state, and whichever provider
 * reports last wins.
 */
package com.constructor.downcc.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.content.ContextCompat;

import com.constructor.downcc.MyApplication;

import java.util.List;
import java.util.Locale;

/**
 * Stands in for the AMap location SDK (not served): keeps MyApplication.addressCurrent, the
 * address that clock-ins and orders are stamped with, up to date from Android's LocationManager.
 * The address is the geocoder's line for the place, or "latitude,longitude" when there is none.
 */
public class LocationUtil {
    /**
     * The same listener is shared by every provider's registration. Only new fixes matter; status
     * and enabled or disabled changes are ignored.
     */
    private static final LocationListener LISTENER = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            MyApplication.addressCurrent = addressOf(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    /**
     * Starts listening once the location permission is granted; a later call renews the
     * registration.
     */
    public static void start(Context context) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return;
        }
        // getProviders(false) lists every provider, enabled or not. Each one gets both the
        // last-fix seed and an update request, so with several cached fixes the last provider
        // looped over sets the starting address.
        for (String provider : manager.getProviders(false)) {
            Location last = manager.getLastKnownLocation(provider);
            if (last != null) {
                MyApplication.addressCurrent = addressOf(last);
            }
            // Asks for updates at most every 10000 ms and after a move of 10 m, delivered on the
            // main looper. The listener therefore runs on the UI thread whichever thread called
            // start.
            manager.requestLocationUpdates(provider, 10000, 10, LISTENER, Looper.getMainLooper());
        }
    }

    private static String addressOf(Location location) {
        try {
            List<Address> addresses = new Geocoder(MyApplication.getContext(), Locale.CHINA)
                    .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (addresses != null && !addresses.isEmpty() && addresses.get(0).getAddressLine(0) != null) {
                return addresses.get(0).getAddressLine(0);
            }
        } catch (Exception e) {
            MyLog.e("LocationUtil", "geocoder: " + e);
        }
        // The fallback when geocoding fails or finds nothing, e.g. 31.2304, 121.4737 gives
        // "31.230400,121.473700". Locale.US keeps a dot as the decimal separator whatever the
        // device locale.
        return String.format(Locale.US, "%.6f,%.6f", location.getLatitude(), location.getLongitude());
    }
}
