/*
 * Works out a URL and a title from the launching intent in initView, then loads the URL into a
 * WebView with JavaScript and DOM storage turned on. A title comes from the extras when given;
 * otherwise titleFor picks one by type, then by gdType, then by whether the intent came from a
 * push. Relative paths are made absolute before loading. Back walks the page history before
 * closing the screen, and onDestroy tears the WebView down.
 */
package com.constructor.downcc.ui.activity.me;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.constructor.downcc.Constant;
import com.constructor.downcc.R;
import com.constructor.downcc.base.BaseActivity;
import com.constructor.downcc.base.BasePresenter;
import com.constructor.downcc.entity.response.BannerBean;
import com.constructor.downcc.net.RetrofitHelper;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Shows one web page. What it loads comes from the extras, first match wins:
 * "BannerBean" (its url and bannerName: PrivacyPopupView, PrivacyView, HomeBannerView);
 * "url" with an optional "title" (OrderDetailActivity's signing page, with "directUrl" true; the
 * OA_Approve push, with "gdType" 60); "link" (an announcement, GongGaoCompanyFragment, "type" 6);
 * "type" 1 or 2 (user agreement / privacy policy: Login and Register), which is the server's
 * ABOUTUS page. A push without "url" ("id" with "gdType" or "status") has no page to load and
 * shows only its title.
 */
public class CommonWebViewActivity extends BaseActivity<BasePresenter> {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.webView)
    WebView webView;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_common_web_view;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());

        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        String url = null;
        int type = intent.getIntExtra("type", 0);
        // BannerBean is checked first, so its bannerName overwrites any "title" extra.
        BannerBean bannerBean = (BannerBean) intent.getSerializableExtra("BannerBean");
        if (bannerBean != null) {
            url = bannerBean.getUrl();
            title = bannerBean.getBannerName();
        } else if (!TextUtils.isEmpty(intent.getStringExtra("url"))) {
            url = intent.getStringExtra("url");
        } else if (!TextUtils.isEmpty(intent.getStringExtra("link"))) {
            url = intent.getStringExtra("link");
        } else if (type == 1 || type == 2) {
            url = Constant.ABOUTUS + type;
        }
        // The fallback only runs when no title came in, e.g. "url" with "gdType" 60 and no "title"
        // gives 审批.
        if (TextUtils.isEmpty(title)) {
            title = titleFor(type, intent.getStringExtra("gdType"), intent.hasExtra("id"));
        }
        tv_title.setText(title);
        // With no URL the page stays blank and only the title shows, which is how a push without
        // "url" ends.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(absolute(url));
        }
    }

    /**
     * Checks type before gdType, so type 1 shows 用户服务协议 even when a gdType is present. An unknown
     * gdType falls through to the push check: 消息详情 when an "id" extra exists, and an empty title
     * otherwise.
     */
    private static String titleFor(int type, String gdType, boolean isPush) {
        if (type == 1) {
            return "用户服务协议";
        }
        if (type == 2) {
            return "隐私政策";
        }
        if (type == 6) {
            return "公告详情";
        }
        if (gdType != null) {
            switch (gdType) {
                case "1":
                    return "客服";
                case "2":
                    return "维修";
                case "3":
                    return "巡检";
                case "4":
                    return "保养";
                case "60":
                    return "审批";
            }
        }
        return isPush ? "消息详情" : "";
    }

    /**
     * A path ("/aboutUs?type=1") is put on the server address: the URL_BASE_KEY setting, else
     * Constant.URL_BASE.
     */
    private static String absolute(String url) {
        // Only paths starting with "/" are joined to the base. A base ending in "/" loses that
        // slash, so the joined URL has one slash and not two; full URLs are returned unchanged.
        if (url.startsWith("/")) {
            String base = System.getProperty(RetrofitHelper.URL_BASE_KEY, Constant.URL_BASE);
            return (base.endsWith("/") ? base.substring(0, base.length() - 1) : base) + url;
        }
        return url;
    }

    @OnClick(R.id.iv_left)
    public void onViewClicked(View view) {
        finish();
    }

    @Override
    public void onBackPressed() {
        // Walks back through the pages visited in the WebView before leaving the screen.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // Loading is stopped and the WebView destroyed before super.onDestroy, so it does not
            // outlive the screen.
            webView.stopLoading();
            webView.destroy();
        }
        super.onDestroy();
    }
}
