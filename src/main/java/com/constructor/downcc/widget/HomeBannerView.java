/*
 * Drives a home-screen banner carousel. loadData asks a BannerPresenter for server banners, and
 * the success callback replaces the held list and calls updateView, which rebuilds every page and
 * restarts the carousel. A native ad, once loaded, is held separately and is placed as the first
 * page ahead of the server banners. Each page is built by BannerViewHolder, which tells the two
 * kinds of item apart by runtime type, sets up clicks for each, and loads the picture with Glide.
 */
package com.constructor.downcc.widget;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.constructor.downcc.R;
import com.constructor.downcc.entity.response.BannerBean;
import com.constructor.downcc.ui.activity.home.presenter.BannerPresenter;
import com.constructor.downcc.ui.activity.home.view.IBannerView;
import com.constructor.downcc.ui.activity.me.CommonWebViewActivity;
import com.constructor.downcc.util.ToastUtil;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.AdError;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.List;

public class HomeBannerView extends MZBannerView {

    public static final String TAG = "HomeBannerView";
    /**
     * Server banners from the latest successful load. The list is cleared and refilled in place,
     * so updateView sees only the newest result.
     */
    private List<BannerBean> bannerBeanList = new ArrayList<>();
    private BannerPresenter bannerPresenter;

    public HomeBannerView(Context context) {
        super(context);
    }

    public HomeBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public HomeBannerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Ad loader and the single ad item it returned. mAdData stays null until an ad arrives, and
     * while it is null updateView shows only server banners.
     */
    private NativeUnifiedAD mAdManager;
    private NativeUnifiedADData mAdData;

    /**
     * Builds a fresh page list with the ad first and the banners after it. For example, one ad and
     * three banners give four pages with the ad at index 0. It hands the list to setPages with a
     * new holder factory and restarts auto scrolling. Because it runs after each data arrival, the
     * order in which ad and banners load does not change the final page order.
     */
    public void updateView() {

        List<Object> list = new ArrayList<>();
        if (mAdData != null) {
            list.add(mAdData);
        }
        list.addAll(bannerBeanList);

        setPages(list, new MZHolderCreator<BannerViewHolder>() {
            @Override
            public BannerViewHolder createViewHolder() {
                return new BannerViewHolder();
            }
        });
        start();
    }

    /**
     * 拉取Banner数据
     */
    public void loadData() {
        loadBannerData();
    }

    /**
     * Creates the presenter only on the first call and reuses it afterwards. Each call starts the
     * presenter, requests banners and registers the callback that feeds updateView.
     */
    private void loadBannerData() {
        if (bannerPresenter == null) {
            bannerPresenter = new BannerPresenter();
        }
        bannerPresenter.onCreate();

        bannerPresenter.getBanner();
        bannerPresenter.attachView(new IBannerView() {
            @Override
            public void onSuccess(List<BannerBean> bannerBeans) {
                // Clearing before adding keeps repeated loads from piling up duplicate pages.
                bannerBeanList.clear();
                bannerBeanList.addAll(bannerBeans);
                updateView();
            }

            @Override
            public void onFails(String msg) {
                // A failure leaves the current pages untouched; it only logs and shows the
                // message.
                Log.e("info", "加载系统banner失败");
                ToastUtil.showShort(msg);
            }
        });
    }

    /**
     * Requests one ad from the native ad SDK. Only the first item of a non-empty result is kept; a
     * null, empty or no-ad result leaves the carousel as it was.
     */
    private void loadADData() {
        mAdManager = new NativeUnifiedAD(getContext(), "9012005282990985", new NativeADUnifiedListener() {
            @Override
            public void onADLoaded(List<NativeUnifiedADData> list) {
                if (list != null && list.size() > 0) {
                    mAdData = list.get(0);
                    updateView();
                }
            }

            @Override
            public void onNoAD(AdError adError) {
            }
        });
        mAdManager.loadData(1);
    }

    /**
     * Binds either kind of page item into item_home_banner. The fields hold views found in
     * createView, so onBind relies on createView having run on the same holder.
     */
    public static class BannerViewHolder implements MZViewHolder<Object> {

        private ImageView mImageView;

        private TextView tv2;

        private View rootView;

        @Override
        public View createView(Context context) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_home_banner, null);

            mImageView = (ImageView) view.findViewById(R.id.iv);
            tv2 = (TextView) view.findViewById(R.id.tv2);

            rootView = view;
            return view;
        }

        @Override
        public void onBind(Context context, int i, Object obj) {
            // Set by whichever type branch matches; the shared Glide call at the end loads it into
            // the same image view.
            String url = "";
            //系统banner
            if (obj instanceof BannerBean) {
                final BannerBean bannerBean = (BannerBean) obj;
                // The banner's image value is appended to a fixed image host to form the full
                // address.
                url = "http://images.app.example/" + bannerBean.getImage();
                mImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the web page screen with the whole banner as the "BannerBean"
                        // extra, but only when the banner has a non-empty image value; otherwise
                        // the tap does nothing.
                        if (!TextUtils.isEmpty(bannerBean.getImage())) {
                            Intent intent = new Intent(context, CommonWebViewActivity.class);
                            intent.putExtra("BannerBean", bannerBean);
                            context.startActivity(intent);
                        }
                    }
                });
                // Hidden here and made visible in the ad branch, so its state always follows the
                // item type being bound.
                tv2.setVisibility(View.GONE);
            }

            //广点通
            if (obj instanceof NativeUnifiedADData) {
                final NativeUnifiedADData mADData = (NativeUnifiedADData) obj;
                url = mADData.getImgUrl();
                List<View> clickableViews = new ArrayList<View>();//可点击的区域
                List<ImageView> viewsList = new ArrayList<>();    //需要绑定广告图片的ImageView

                // Only for pattern types 1 and 4 is the image view registered as clickable and as
                // the SDK's image target. Other types get an empty clickable list and no bound
                // image views.
                if (mADData.getAdPatternType() == 1
                        || mADData.getAdPatternType() == 4) {
                    clickableViews.add(mImageView);
                    viewsList.add(mImageView);
                }
                // Casts the inflated root to NativeAdContainer, so the root of item_home_banner
                // must be that container or this throws ClassCastException.
                mADData.bindAdToView(context, (NativeAdContainer) rootView, null, clickableViews);
                if (!viewsList.isEmpty()) {
                    mADData.bindImageViews(viewsList, 0);
                }

                // These event callbacks only log exposure, clicks, errors and status changes.
                mADData.setNativeAdEventListener(new NativeADEventListener() {
                    @Override
                    public void onADExposed() {
                        Log.e(TAG, "广告曝光");
                    }

                    @Override
                    public void onADClicked() {
                        Log.e(TAG, "广告被点击");
                    }

                    @Override
                    public void onADError(AdError adError) {
                        Log.e(TAG, "错误回调 error code :" + adError.getErrorCode()
                                + "  error msg: " + adError.getErrorMsg());
                    }

                    @Override
                    public void onADStatusChanged() {
                        Log.e(TAG, "广告状态变化");
                    }
                });

                tv2.setVisibility(View.VISIBLE);

            }
            //加载Banner图片
            RequestOptions requestOptions = new RequestOptions().placeholder(R.mipmap.ic_moren);
            // The same call serves both item kinds, showing ic_moren until the image arrives.
            Glide.with(context).load(url).apply(requestOptions).into(mImageView);
        }
    }

}
