package com.constructor.downcc.widget.pop;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.constructor.downcc.R;
import com.lxj.xpopup.core.CenterPopupView;

import butterknife.ButterKnife;

/**
 * Shows an agreement page (url) for the user to read, then agree (onPositive) or refuse
 * (onNegative); the caller dismisses it.
 */
public abstract class AgreementPreviewPopupView extends CenterPopupView {
    WebView webView;
    TextView tvTitle;

    private final String url;
    private final String title;

    public AgreementPreviewPopupView(Context context, String url, String title) {
        super(context);
        this.url = url;
        this.title = title;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.xpop_agreement_preview;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        tvTitle.setText(TextUtils.isEmpty(title) ? "协议" : title);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(url);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvSure:
                onPositive(this);
                break;
            case R.id.tvReject:
                onNegative(this);
                break;
        }
    }

    public abstract void onPositive(AgreementPreviewPopupView popview);

    public abstract void onNegative(AgreementPreviewPopupView popview);
}
