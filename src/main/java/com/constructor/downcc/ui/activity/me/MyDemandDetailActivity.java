/*
 * Shows one demand's details fetched by id, draws its location on an AMap map inside a scroll
 * view, lets the user start, pause or end the demand, and shares an image of the page. initView
 * reads the id and creates DemandPresenter; initData requests the detail and attaches iDemandView,
 * whose onDetailSuccess fills the text views, sets the operate buttons from requireStatus and sets
 * up the map on the first load. The operate buttons go through OperatePresenter, and its success
 * reloads the detail. Sharing first takes a map snapshot and swaps it into iv_screen, then
 * captures the scroll view, joins it with a QR code and opens the share board.
 */
package com.constructor.downcc.ui.activity.me;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.constructor.downcc.Constant;
import com.constructor.downcc.R;
import com.constructor.downcc.base.BaseActivity;
import com.constructor.downcc.base.BasePresenter;
import com.constructor.downcc.entity.CommonResponse;
import com.constructor.downcc.entity.response.DemandBean;
import com.constructor.downcc.eventbus.TypeEvent;
import com.constructor.downcc.ui.activity.me.presenter.DemandPresenter;
import com.constructor.downcc.ui.activity.me.view.IDemandView;
import com.constructor.downcc.ui.presenter.OperatePresenter;
import com.constructor.downcc.ui.view.IOperateView;
import com.constructor.downcc.util.BigDecimalUtil;
import com.constructor.downcc.util.CommonUtils;
import com.constructor.downcc.util.MyLog;
import com.constructor.downcc.util.ScreenshotUtil;
import com.constructor.downcc.util.ToastUtil;
import com.constructor.downcc.util.UIUtils;
import com.constructor.downcc.util.ZXingUtils;
import com.coorchice.library.SuperTextView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import org.greenrobot.eventbus.EventBus;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Objects;

public class MyDemandDetailActivity extends BaseActivity {

  LinearLayout ll_operate;
  ScrollView scrollView;
  ImageView iv_right, iv_type;
  ImageView iv_screen;
  private MapView mMapView;
  private AMap aMap;
  /**
   * One shared style object; setUpMap uses it to hide the location dot.
   */
  MyLocationStyle myLocationStyle = new MyLocationStyle();

  TextView tv_title, tv_type, tv_time, tv_name, tv_checi_zong, tv_checi_kejie, tv_checi_weilichang, tv_money_zong, tv_money_yiwancheng, tv_money_weiwancheng, tv_price, tv_people, tv_yunshu, tv_nitou, tv_zhuanghuo_address, tv_xiehuo_address, tv_desc, tv_zhuanghuo, tv_xiehuo, tv_zhiding, tv_chedui, tv_program, tvYunJia;
  SuperTextView stv_operate_left, stv_operate_right;
  TextView tv_paytype;


  private DemandPresenter demandPresenter;
  /**
   * Holds the status from the last loaded detail; onViewClicked reads it to decide whether the
   * left button pauses or starts the demand.
   */
  private int requireStatus;

  @Override
  protected int provideContentViewId() {
    return R.layout.activity_my_demand_detail;
  }

  @Override
  public void initView() {
    mMapView = findViewById(R.id.mapView);
    // The MapView receives its lifecycle calls directly; this onCreate and the onDestroy in
    // onDestroy bracket its life.
    mMapView.onCreate(savedInstanceState);
    id = getIntent().getStringExtra("id");
    showProgress(getResources().getString(R.string.text_no_data));
    demandPresenter = new DemandPresenter();
    demandPresenter.onCreate();
    tv_title.setText("需求详情");
    mShareListener = new MyDemandDetailActivity.CustomShareListener(this);
  }

  @Override
  public void initData() {
    // The request is made before the view is attached, and operate uses the same order; onSuccess
    // calls this again on the same presenter.
    demandPresenter.requireDetailed(id);
    demandPresenter.attachView(iDemandView);
  }

  private void setUpMap() {
    aMap.getUiSettings().setMyLocationButtonEnabled(false);
    aMap.setMyLocationEnabled(true);
    aMap.getUiSettings().setZoomControlsEnabled(true);
    aMap.getUiSettings().setCompassEnabled(false);//右上角指南针
    aMap.getUiSettings().setScaleControlsEnabled(false);
    myLocationStyle.showMyLocation(false);//设置定位蓝点的Style
    aMap.setMyLocationStyle(myLocationStyle);
  }

  /**
   * Falls back to Constant.ZHONGGUANCUN when either coordinate is empty; a non-numeric string
   * makes Double.valueOf throw NumberFormatException.
   */
  private void initLocation(String latitude, String longitude) {
    LatLng latLng;
    if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
      latLng = new LatLng(Double.valueOf(latitude), Double.valueOf(longitude));
      MyLog.i(TAG, "latLng2--" + latLng);
    } else {
      latLng = Constant.ZHONGGUANCUN;
      MyLog.i(TAG, "latLng1--" + latLng);
    }
    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));//参数依次是：视角调整区域的中心点坐标、希望调整到的缩放级别
    // Clearing before adding leaves exactly one marker, at the demand's position.
    aMap.clear();
    aMap.addMarker(new MarkerOptions()
        .position(latLng)
        .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_location_mark)));
    //解决地图中滑动冲突
    aMap.setOnMapTouchListener(new AMap.OnMapTouchListener() {
      @Override
      public void onTouch(MotionEvent motionEvent) {
        // While a finger is down or moving, the scroll view is told not to intercept, so the drag
        // pans the map; on release the scroll view may scroll again.
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
          scrollView.requestDisallowInterceptTouchEvent(false);
        } else {
          scrollView.requestDisallowInterceptTouchEvent(true);
        }
      }
    });
  }

  IDemandView iDemandView = new IDemandView() {
    @Override
    public void onListSuccess(List<DemandBean> list) {
    }

    @Override
    public void onDetailSuccess(DemandBean demandBean) {
      hideProgress();
      tv_name.setText(demandBean.getCompany());
      tv_program.setText(demandBean.getWorkPlaceName());

      tv_zhuanghuo.setText(demandBean.getLoadPlaceName());
      tv_xiehuo.setText(demandBean.getUnloadPlaceName());
      tv_checi_zong.setText(demandBean.getTotalCarTimes() + "");
      // Negative counts are shown as 0, but the money sums below use the raw counts, not these
      // clamped ones.
      tv_checi_kejie.setText("" + Math.max(0, demandBean.getCanReceiveOrder()));
      tv_checi_weilichang.setText("" + Math.max(0, demandBean.getNotLeave()));
      // Amounts are computed by BigDecimalUtil from strings. For example, 10 trips at rate 50,
      // with 3 still open to take and 2 not yet left, gives a total of 500, completed (10-3-2)*50
      // = 250, and outstanding 500-250 = 250.
      String allMoney = BigDecimalUtil.mul(demandBean.getTotalCarTimes() + "", demandBean.getFreightRates() + "").toString();
      tv_money_zong.setText(allMoney);
      String completeMoney = BigDecimalUtil.mul((demandBean.getTotalCarTimes() - demandBean.getCanReceiveOrder() - demandBean.getNotLeave()) + "", demandBean.getFreightRates() + "").toString();
      tv_money_yiwancheng.setText(completeMoney);
      String notCompleteMoney = BigDecimalUtil.sub(allMoney, completeMoney).toString();
      tv_money_weiwancheng.setText(notCompleteMoney);
      tv_price.setText(demandBean.getFreightRates() + "");
      tv_people.setText(demandBean.getUserName());
      tv_yunshu.setText(demandBean.getCargoName());
      tv_nitou.setText(demandBean.getMotorcycleName());
      tv_zhuanghuo_address.setText(demandBean.getLoadPlaceAddress());
      tv_xiehuo_address.setText(demandBean.getUnloadPlaceAddress());
      switch (demandBean.getIsAssignMotorcade()) {
        case 1:
          // With flag 1 but no motorcades, the break leaves tv_zhiding and tv_chedui as they were;
          // flag values other than 1 and 2 also change nothing.
          if (demandBean.getAssignMotorcade() == null || demandBean.getAssignMotorcade().length == 0) {
            break;
          }
          tv_zhiding.setText("是");
          String str = "";
          for (int i = 0; i < demandBean.getAssignMotorcade().length; i++) {
            str += demandBean.getAssignMotorcade()[i] + "  ";
          }
          tv_chedui.setText(str);
          break;
        case 2:
          tv_zhiding.setText("否");
          tv_chedui.setVisibility(View.GONE);
          break;
      }

      // Objects.equals also counts two null work place ids as equal. The status switch runs after
      // this check, so status 3 hides the buttons even when the work place matches.
      if (Objects.equals(loginEntity.getData().getWorkPlaceId(), demandBean.getWorkPlaceId())) {
        ll_operate.setVisibility(View.VISIBLE);
      } else {
        ll_operate.setVisibility(View.GONE);
      }
      requireStatus = demandBean.getRequireStatus();
      switch (requireStatus) {
        case 1:
          stv_operate_left.setText("已启动");
          stv_operate_left.setTextColor(getResources().getColor(R.color.white));
          stv_operate_left.setSolid(getResources().getColor(R.color.color_3CBEA0));
          break;
        case 2:
          stv_operate_left.setText("已暂停");
          stv_operate_left.setTextColor(getResources().getColor(R.color.color_BDBDBD));
          stv_operate_left.setSolid(getResources().getColor(R.color.color_333333));
          break;
        case 3:
          ll_operate.setVisibility(View.GONE);
          break;
      }

      tv_type.setText(DemandBean.getMoneyInvoice(demandBean));
      tv_paytype.setText(DemandBean.getMoneyInvoice(demandBean));
      // setText resets the label before the suffix is appended, so reloads after an operation do
      // not stack suffixes.
      tvYunJia.setText("运价");

      if (demandBean.getIsMoneyNow() == 1 && demandBean.getIsInvoice() == 0) {
        tvYunJia.append("（不含平台服务费）");
      } else {
        tvYunJia.append("（不含税）");
      }
      // Each period is written as start-end followed by two spaces; an empty or missing list shows
      // 不限.
      if (CommonUtils.isEmpty(demandBean.getPeriodList())) {
        tv_time.setText("不限");
      } else {
        String strTime = "";
        for (int i = 0; i < demandBean.getPeriodList().size(); i++) {
          strTime += demandBean.getPeriodList().get(i).getStartTime() + "-" + demandBean.getPeriodList().get(i).getEndTime() + "  ";
        }
        tv_time.setText(strTime);
      }

      tv_desc.setText(demandBean.getRemark());
      // The map is set up and centred only on the first detail; later reloads leave the camera and
      // the marker unchanged.
      if (aMap == null) {
        aMap = mMapView.getMap();
        setUpMap();
        initLocation(demandBean.getLatitude(), demandBean.getLongitude());
      }
      // The share icon shows once the map it captures is there.
      iv_right.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAddSuccess(CommonResponse response) {
    }

    @Override
    public void onStopSuccess(CommonResponse response) {
    }

    @Override
    public void onCompleteSuccess(CommonResponse response) {
    }

    @Override
    public void onFails(String msg) {
      hideProgress();
      ToastUtil.showShort(msg);
    }
  };
  private String id;
  private Bitmap bitmapScreen = null;
  private Bitmap bitmapDownLoad = null;
  private Bitmap bitmapNew = null;


  /**
   * The left button toggles the status: 1 sends 2, 2 sends 1, and any other status does nothing.
   * The right button always sends 3.
   */
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_left:
        finish();
        break;
      case R.id.iv_right:
        screenMapShot();
        break;
      case R.id.stv_operate_left:
        switch (requireStatus) {
          case 1://已启动，暂停按钮
            operate(2);
            break;
          case 2:
            operate(1);
            break;
        }
        break;
      case R.id.stv_operate_right:
        operate(3);
        break;
    }
  }

  /**
   * The map comes from AMap's own snapshot and is shown as a still image in iv_screen, so the
   * later scroll-view capture includes the map. The 500 ms delay lets that image be drawn before
   * the capture.
   */
  private void screenMapShot() {
    showProgress("");
    aMap.getMapScreenShot(new AMap.OnMapScreenShotListener() {
      @Override
      public void onMapScreenShot(Bitmap bitmap) {
      }

      @Override
      public void onMapScreenShot(Bitmap bitmap, int status) {
        MyLog.i(TAG, "bitmap--" + bitmap + "--status--" + status);
        mMapView.setVisibility(View.GONE);
        iv_screen.setVisibility(View.VISIBLE);
        iv_screen.setImageBitmap(bitmap);
        UIUtils.postTaskDelay(new Runnable() {
          @Override
          public void run() {
            screenShot();
          }
        }, 500);
      }
    });
  }

  /**
   * 截屏
   */
  private void screenShot() {
    // Any failure is printed and swallowed, so bitmapNew may stay null or keep an earlier image;
    // the map is restored and the share board opens either way.
    try {
      bitmapScreen = ScreenshotUtil.getScrollViewBitmap(scrollView);//截屏
      bitmapDownLoad = ZXingUtils.createQRImage(Constant.URL_UMENG, 500, 500);//二维码
      bitmapNew = ScreenshotUtil.getNewBitmap(bitmapScreen, bitmapDownLoad);//拼接
    } catch (Exception e) {
      e.printStackTrace();
    }
    mMapView.setVisibility(View.VISIBLE);
    iv_screen.setVisibility(View.GONE);
    share();
  }

  private ShareAction mShareAction;
  private UMShareListener mShareListener;

  /**
   * This only opens the board. The image is built when a platform is tapped, so it uses bitmapNew
   * as it is at that moment, and the result goes to mShareListener.
   */
  private void share() {
    mShareAction = new ShareAction(MyDemandDetailActivity.this)
        .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
        .setShareboardclickCallback(new ShareBoardlistener() {
          @Override
          public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
            UMImage image = new UMImage(MyDemandDetailActivity.this, bitmapNew);
            UMImage thumb = new UMImage(MyDemandDetailActivity.this, bitmapNew);
            image.setThumb(thumb);
            image.compressStyle = UMImage.CompressStyle.QUALITY;
            new ShareAction(MyDemandDetailActivity.this).withMedia(image)
                .setPlatform(share_media)
                .setCallback(mShareListener).share();
          }
        });
    hideProgress();
    ShareBoardConfig config = new ShareBoardConfig();
    config.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_NONE);
    mShareAction.open(config);
  }

  /**
   * Each call makes a new OperatePresenter, and the request is issued before iOperateView is
   * attached.
   */
  private void operate(int status) {
    showProgress("");
    OperatePresenter operatePresenter = new OperatePresenter();
    operatePresenter.onCreate();
    operatePresenter.setRequireStatus(id, status);
    operatePresenter.attachView(iOperateView);
  }

  IOperateView iOperateView = new IOperateView() {
    @Override
    public void onSuccess(CommonResponse commonResponse) {
      hideProgress();
      // Reloads the detail through DemandPresenter, so the buttons and texts reflect the new
      // status.
      initData();
      // The lists of demands reload on this event.
      EventBus.getDefault().post(new TypeEvent(Constant.DEMANDEVENT));
    }

    @Override
    public void onFails(String msg) {
      hideProgress();
      ToastUtil.showShort(msg);
    }
  };

  /**
   * Holds the activity only through a weak reference, so a pending share callback does not keep it
   * alive; every callback is empty.
   */
  private static class CustomShareListener implements UMShareListener {

    private WeakReference<MyDemandDetailActivity> mActivity;

    private CustomShareListener(MyDemandDetailActivity activity) {
      mActivity = new WeakReference(activity);
    }

    @Override
    public void onStart(SHARE_MEDIA platform) {

    }

    @Override
    public void onResult(SHARE_MEDIA platform) {
    }


    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {
    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {

    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Passes every activity result on to UMShareAPI so it can handle replies from the platform
    // apps.
    UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
  }

  @Override
  protected BasePresenter createPresenter() {
    // Returns null; the screen creates its own DemandPresenter and OperatePresenter instead.
    return null;
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Ends the map's lifecycle, recycles the three share bitmaps and releases the share SDK for
    // this activity.
    mMapView.onDestroy();
    if (bitmapScreen != null) {
      bitmapScreen.recycle();
      bitmapScreen = null;
    }
    if (bitmapDownLoad != null) {
      bitmapDownLoad.recycle();
      bitmapDownLoad = null;
    }
    if (bitmapNew != null) {
      bitmapNew.recycle();
      bitmapNew = null;
    }
    UMShareAPI.get(this).release();
  }

  private String path = null;

  @Override
  public boolean enableSlideClose() {
    return false;
  }
}
