/*
 * Stand-in for the AMap 3D map SDK (com.amap.api:3dmap, not served), written for this project
 * from its callers. How the user's own position is shown; kept, as this plain view shows no position.
 */
package com.amap.api.maps.model;

public class MyLocationStyle {
    private boolean showMyLocation = true;

    public MyLocationStyle showMyLocation(boolean show) {
        showMyLocation = show;
        return this;
    }
}
