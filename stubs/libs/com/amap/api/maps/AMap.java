/*
 * Stand-in for the AMap 3D map SDK (com.amap.api:3dmap, not served), written for this project
 * from its callers. The map of a MapView: its camera, markers and settings.
 */
package com.amap.api.maps;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;

import java.util.ArrayList;
import java.util.List;

public class AMap {
    public interface OnMapTouchListener {
        void onTouch(MotionEvent motionEvent);
    }

    public interface OnMapScreenShotListener {
        void onMapScreenShot(Bitmap bitmap);

        /** status 1: the map was fully drawn. */
        void onMapScreenShot(Bitmap bitmap, int status);
    }

    private final MapView view;
    private final UiSettings uiSettings = new UiSettings();
    private CameraPosition camera = new CameraPosition(new LatLng(39.90923, 116.397428), 10);
    final List<MarkerOptions> markers = new ArrayList<>();
    OnMapTouchListener touchListener;
    private boolean myLocationEnabled;
    private MyLocationStyle myLocationStyle;

    AMap(MapView view) {
        this.view = view;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /**
     * Only recorded in this stub, with no location dot and no locating; in the AMap SDK enabling
     * it shows and tracks the user's position.
     */
    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void moveCamera(CameraUpdate update) {
        camera = new CameraPosition(update.target, update.zoom);
        view.invalidate();
    }

    /**
     * Returns nothing here, while the SDK's addMarker returns the Marker it adds.
     */
    public void addMarker(MarkerOptions options) {
        markers.add(options);
        view.invalidate();
    }

    public void clear() {
        markers.clear();
        view.invalidate();
    }

    public void setOnMapTouchListener(OnMapTouchListener listener) {
        touchListener = listener;
    }

    /** Draws the map into a bitmap and hands it to the listener on the main thread. */
    public void getMapScreenShot(final OnMapScreenShotListener listener) {
        final Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        view.post(() -> {
            listener.onMapScreenShot(bitmap);
            listener.onMapScreenShot(bitmap, 1);
        });
    }
}
