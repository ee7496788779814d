/*
 * Stand-in for AMap's LatLng (the map SDK is not served): a point given by latitude and
 * longitude in degrees. Written for this project from its callers.
 */
package com.amap.api.maps.model;

public class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
