/*
 * Stand-in for the AMap 3D map SDK (com.amap.api:3dmap, not served), written for this project
 * from its callers. A plain view in place of the map: it keeps the camera (centre and zoom) and the
 * markers of its AMap and draws them on a blank ground, with no tiles. Dragging moves the camera
 * (a flat projection, 256 pixels for the world at zoom 0); every touch also reaches the map's
 * OnMapTouchListener.
 */
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;

public class MapView extends View {
    private final AMap map = new AMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float lastX, lastY;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Empty in this stub, as the map exists from construction; in the AMap SDK the map is created
     * only once onCreate is called.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    /**
     * Does nothing here, unlike the SDK, where onDestroy releases the map's resources.
     */
    public void onDestroy() {
    }

    public AMap getMap() {
        return map;
    }

    /** Screen pixels per degree at the camera's zoom. */
    private double pixelsPerDegree() {
        return 256 * Math.pow(2, map.getCameraPosition().zoom) / 360 * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(0xFFEDEAE2);
        LatLng centre = map.getCameraPosition().target;
        double ppd = pixelsPerDegree();
        for (MarkerOptions marker : map.markers) {
            if (marker.getPosition() == null) continue;
            float x = (float) (getWidth() / 2f + (marker.getPosition().longitude - centre.longitude) * ppd);
            float y = (float) (getHeight() / 2f - (marker.getPosition().latitude - centre.latitude) * ppd);
            Bitmap icon = marker.getIcon() == null ? null : BitmapFactory.decodeResource(getResources(), marker.getIcon().resId);
            if (icon != null) {
                canvas.drawBitmap(icon, x - icon.getWidth() / 2f, y - icon.getHeight(), paint);
            } else {
                paint.setColor(0xFFE4393C);
                canvas.drawCircle(x, y, 12, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (map.touchListener != null) map.touchListener.onTouch(event);
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            LatLng centre = map.getCameraPosition().target;
            double ppd = pixelsPerDegree();
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(centre.latitude + (event.getY() - lastY) / ppd,
                    centre.longitude - (event.getX() - lastX) / ppd), map.getCameraPosition().zoom));
        }
        lastX = event.getX();
        lastY = event.getY();
        return true;
    }
}
