/*
 * Shows a centered consent dialog whose body is a fixed notice text. In that text, three bracketed
 * document titles are colored and made clickable, and one fixed stretch is rendered bold and
 * black. The static map pairs each title with a web address. onCreate finds where each title
 * occurs and hands those positions to addSpan, whose click handler opens CommonWebViewActivity for
 * that address through the context saved by the constructor. The cancel and agree buttons go to
 * the abstract onNegative and onPositive, so a subclass decides what declining or accepting does.
 */
package com.constructor.downcc.widget.pop;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.constructor.downcc.R;
import com.constructor.downcc.entity.response.BannerBean;
import com.constructor.downcc.ui.activity.me.CommonWebViewActivity;
import com.lxj.xpopup.core.CenterPopupView;

import java.util.HashMap;

public abstract class PrivacyPopupView extends CenterPopupView {

    private static final String strBold = "请您在点击同意前仔细阅读并充分理解相关条款，用户隐私政策主要包含以下内容：";
    private static final String strPrivancy = "　　亲爱的用户，感谢您使用优途快达！\n" +
            "\u00a0\n" +
            "　　为了让您更好地使用优途快达提供的产品和服务，我们依据相关法律法规要求，制定了《优途快达用户服务协议》、《个人信息保护及隐私政策》和《优途快达平台规则》，\u00a0请您在点击同意前仔细阅读并充分理解相关条款，用户隐私政策主要包含以下内容：\n" +
            "　　1.个人信息（包括手机号码、位置、行程信息等）的手机使用规则即设备权限的调用情况。\n" +
            "　　2.您确认当前页面并不会直接开启相关权限，我们会就具体权限开启另行征得您的同意。\n" +
            "\u00a0\n" +
            "　　为保障优途快达APP及优途快达司机APP相关功能的实现与应用的稳定运行，我们会接入第三方提供的软件开发包SDK以实现相关目的，详情请查看《个人信息保护及隐私政策》。\n" +
            "\u00a0\n" +
            "　　如您对上述协议有任何疑问，您可以通过以上协议中披露的联系方式与我们取得联系。如您同意以上协议内容，请点击“同意”并开始使用我们的产品和服务。";
    @BindView(R.id.tvContent)
    TextView tvContent;
    private Context context;
    /**
     * Keys must match the title text exactly as it is written in strPrivancy, because onCreate
     * locates them with indexOf; a key not found in the text gets no span.
     */
    private static HashMap<String, String> map = new HashMap<>();

    static {
        map.put("《优途快达用户服务协议》", "https://driver.example/aboutUs?type=1");
        map.put("《个人信息保护及隐私政策》", "https://driver.example/aboutUs?type=2");
        map.put("《优途快达平台规则》", "https://driver.example/aboutUs?type=3");
    }

    public PrivacyPopupView(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Binding must happen before tvContent is used below, or that field is still null.
        ButterKnife.bind(this);


        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(strPrivancy);
        for (String key : map.keySet()) {
            final String value = map.get(key);

            // indexOf returns -1 when the title is absent, so index>0 skips missing titles, and it
            // would also skip a match at position 0.
            int index = strPrivancy.indexOf(key);
            if(index>0) {
                //动态设置颜色
                addSpan(builder, index, key, value);
            }
            // lastIndexOf catches a second occurrence, as for the privacy-policy title, which
            // appears twice in the text; for a title that appears once, both lookups return the
            // same position and the same range is spanned again.
            int index2 = strPrivancy.lastIndexOf(key);
            if(index2>0) {
                //动态设置颜色
                addSpan(builder, index2, key, value);
            }

        }
        //动态设置颜色
        builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.black)),
                100, strBold.length() + 100, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        //粗体
        builder.setSpan(new StyleSpan(Typeface.BOLD),
                100, strBold.length() + 100, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        //没设置可点击的话，点击无事件
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        // Besides the title spans, the builder carries the fixed range starting at character 100
        // and strBold.length() characters long, colored and bolded above.
        tvContent.setText(builder);
    }

    /**
     * Puts a color span and a click span over the same range [index, index + key.length()); key
     * and value are captured by the anonymous span, so each title opens its own address.
     */
    private void addSpan(SpannableStringBuilder builder, int index, final String key, final String value) {
        //动态设置颜色
        builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorStyle)),
                index, key.length() + index, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Log.e("info", "ClickableSpan onClick");
                // The clicked title becomes the banner name and its map value the URL, and both
                // are handed to the web page screen under the extra key "BannerBean".
                BannerBean bannerBean = new BannerBean();
                bannerBean.setBannerName(key);
                bannerBean.setUrl(value);
                Intent intent = new Intent(context, CommonWebViewActivity.class);
                intent.putExtra("BannerBean", bannerBean);
                context.startActivity(intent);
            }
        }, index, key.length() + index, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    @OnClick(value = {R.id.tvCancel, R.id.tvSure})
    public void onClick(View view) {
        int viewId = view.getId();
        // Neither branch dismisses the popup here; that is left to the subclass callbacks.
        if (viewId == R.id.tvCancel) {
            onNegative(this);
        } else if (viewId == R.id.tvSure) {
            onPositive(this);
        }
    }

    @Override
    protected int getImplLayoutId() {
        // This layout must contain tvContent, tvCancel and tvSure for the bindings and click
        // routing above.
        return R.layout.xpop_privacy_layout;
    }


    public abstract void onPositive(PrivacyPopupView popupView);

    public abstract void onNegative(PrivacyPopupView popupView);
}
