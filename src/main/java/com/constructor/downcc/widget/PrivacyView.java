/*
 * Shows the agreement consent block. It inflates layout_privacy_flexbox into itself, and each of
 * its two buttons opens CommonWebViewActivity with a BannerBean built on the spot that carries a
 * title and a page address. Callers read the checkbox through isAgree to decide whether the user
 * accepted.
 */
package com.constructor.downcc.widget;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.constructor.downcc.R;
import com.constructor.downcc.entity.response.BannerBean;
import com.constructor.downcc.ui.activity.me.CommonWebViewActivity;

/**
 * 用户使用协议
 */

public class PrivacyView extends LinearLayout {


    CheckBox checkBox;

    Button btn1,btn2;

    public PrivacyView(Context context) {
        super(context);
        init(context);
    }

    public PrivacyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PrivacyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Every constructor calls this, so the views and listeners exist before isAgree can be used.
     * Inflating with this view as root attaches the layout directly to it.
     */
    private void init(final Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_privacy_flexbox,this);
        checkBox = (CheckBox)view.findViewById(R.id.checkBox);
        btn1 = (Button)view.findViewById(R.id.btn1);
        btn2 = (Button)view.findViewById(R.id.btn2);

        btn1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // BannerBean serves here only as a carrier for name and URL, passed under the same
                // "BannerBean" extra key that HomeBannerView uses.
                BannerBean bannerBean = new BannerBean();
                bannerBean.setBannerName("《示例速运用户服务协议》");
                bannerBean.setUrl("https://driver.app.example/aboutUs?type=1");
                Intent intent = new Intent(context, CommonWebViewActivity.class);
                intent.putExtra("BannerBean", bannerBean);
                context.startActivity(intent);

            }
        });

        btn2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                BannerBean bannerBean = new BannerBean();
                bannerBean.setBannerName("《个人信息保护及隐私政策》");
                bannerBean.setUrl("https://driver.app.example/aboutUs?type=2");
                Intent intent = new Intent(context, CommonWebViewActivity.class);
                intent.putExtra("BannerBean", bannerBean);
                context.startActivity(intent);
            }
        });
    }

    /**
     * Reports only the checkbox state; nothing in this view stops the buttons from working while
     * it is unchecked.
     */
    public boolean isAgree(){
       return checkBox.isChecked();
    }
}
