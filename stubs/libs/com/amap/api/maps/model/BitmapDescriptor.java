/*
 * Stand-in for the AMap 3D map SDK (com.amap.api:3dmap, not served), written for this project
 * from its callers. A marker icon, given by the app's drawable resource.
 */
package com.amap.api.maps.model;

public class BitmapDescriptor {
    public final int resId;

    BitmapDescriptor(int resId) {
        this.resId = resId;
    }
}
