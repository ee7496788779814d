/*
 * Stand-in for the AMap 3D map SDK (com.amap.api:3dmap, not served), written for this project
 * from its callers.
 */
package com.amap.api.maps.model;

public class BitmapDescriptorFactory {
    public static BitmapDescriptor fromResource(int resId) {
        return new BitmapDescriptor(resId);
    }
}
