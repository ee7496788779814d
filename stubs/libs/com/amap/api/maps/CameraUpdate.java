/*
 * Stand-in for the AMap 3D map SDK (com.amap.api:3dmap, not served), written for this project
 * from its callers. A move of the camera to a centre and zoom.
 */
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

public class CameraUpdate {
    final LatLng target;
    final float zoom;

    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
