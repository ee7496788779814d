/*
 * Lets the user pick a point on the map and type an address, and returns both as one '#'-separated
 * string. initView centres the map on the start point and places a marker at the camera target. A
 * touch listener re-places the marker after every drag. The confirm click reads the current camera
 * target together with the typed address.
 */
package com.constructor.downcc.ui.activity.business;

import android.content.Intent;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.constructor.downcc.Constant;
import com.constructor.downcc.R;
import com.constructor.downcc.base.BaseActivity;
import com.constructor.downcc.base.BasePresenter;
import com.constructor.downcc.util.MyLog;
import com.constructor.downcc.util.ToastUtil;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Picks the detailed address on a map: it opens on the extras "latitude"/"longitude" (Beijing
 * Zhongguancun when they are missing), the map is dragged to the place, which the marker then
 * shows, and the address is typed. 确定 returns Constant.RESULT_OK with RESULT =
 * "province#city#district#address#latitude#longitude"; only the city (extra "city") is known
 * here, so province and district stay empty.
 */
public class MapActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.mapView)
    MapView mapView;
    @BindView(R.id.et_address)
    EditText et_address;

    /**
     * The map behind mapView. It is taken once in initView and then used by mark() and by the
     * confirm click.
     */
    private AMap aMap;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_map;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        tv_title.setText("选择地址");
        tv_right.setText("确定");
        tv_right.setVisibility(View.VISIBLE);
        // The MapView's lifecycle starts here, before getMap() is called, and ends in onDestroy.
        mapView.onCreate(null);
        aMap = mapView.getMap();
        LatLng latLng = Constant.ZHONGGUANCUN;
        try {
            // A missing extra becomes the text "null" through String.valueOf, and parseDouble
            // rejects it, so the default point stays. Because LatLng is built only after both
            // values parse, a bad longitude also keeps the default even when the latitude parsed.
            latLng = new LatLng(Double.parseDouble(String.valueOf(getIntent().getStringExtra("latitude"))),
                    Double.parseDouble(String.valueOf(getIntent().getStringExtra("longitude"))));
        } catch (NumberFormatException e) {
            MyLog.i(TAG, "no start point: " + e.getMessage());
        }
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, Constant.LatLngZoom));
        mark();
        // The marker follows the map's centre once a drag ends.
        aMap.setOnMapTouchListener(new AMap.OnMapTouchListener() {
            @Override
            public void onTouch(MotionEvent motionEvent) {
                // Only lifting the finger re-marks the point, so the marker does not move on every
                // touch event during a drag.
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    mark();
                }
            }
        });
    }

    private void mark() {
        // Clears the map first so that only the newest marker, at the current camera centre,
        // remains.
        aMap.clear();
        aMap.addMarker(new MarkerOptions().position(aMap.getCameraPosition().target)
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_location_mark)));
    }

    @OnClick({R.id.iv_left, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_right:
                String address = et_address.getText().toString().trim();
                if (TextUtils.isEmpty(address)) {
                    ToastUtil.showShort("请输入详细地址");
                    return;
                }
                // The camera centre at the moment of the click is what gets returned.
                LatLng target = aMap.getCameraPosition().target;
                String city = getIntent().getStringExtra("city");
                // The field order is: empty province, city, empty district, address, latitude,
                // longitude. For example, city "A", address "B" and a centre of 39.9, 116.3 give
                // "#A##B#39.9#116.3". A missing city leaves its field empty too.
                setResult(Constant.RESULT_OK, new Intent().putExtra(Constant.RESULT,
                        "#" + (city == null ? "" : city) + "##" + address + "#" + target.latitude + "#" + target.longitude));
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        mapView.onDestroy();
        super.onDestroy();
    }
}
