/*
 * Shows the given qingkuang and beizhu texts, collects a free-text description and passes the
 * user's choice to subclass callbacks. Cancel calls onNegative, and each of the two finish buttons
 * calls onPositive with its own type and the trimmed description.
 */
package com.constructor.downcc.widget.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.constructor.downcc.R;

public abstract class YiChangDialog extends BaseDialog {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_qingkuang)
    TextView tv_qingkuang;
    @BindView(R.id.tv_beizhu)
    TextView tv_beizhu;
    @BindView(R.id.et_desc)
    EditText et_desc;
    @BindView(R.id.tv_wancheng_yichang)
    TextView tv_wancheng_yichang;
    @BindView(R.id.tv_wancheng_zhengchang)
    TextView tv_wancheng_zhengchang;
    @BindView(R.id.tv_cancel)
    TextView tv_cancel;

    private String qingkuang;
    private String beizhu;
    private Activity activity;
    /**
     * The strings are only stored here; they reach the views in onCreate, once binding has
     * happened.
     */
    public YiChangDialog(Activity activity,String qingkuang,String beizhu) {
        super(activity);
        this.activity=activity;
        this.qingkuang=qingkuang;
        this.beizhu=beizhu;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_yichang);
        ButterKnife.bind(this);
        tv_qingkuang.setText(qingkuang);
        tv_beizhu.setText(beizhu);
    }

    @OnClick({R.id.tv_cancel, R.id.tv_wancheng_yichang, R.id.tv_wancheng_zhengchang})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                onNegative(this);
                break;
            // tv_wancheng_yichang reports type 2 and tv_wancheng_zhengchang type 1. Both pass the
            // trimmed description, so whitespace-only input arrives as an empty string.
            case R.id.tv_wancheng_yichang:
                onPositive(this,2,et_desc.getText().toString().trim());
                break;
            case R.id.tv_wancheng_zhengchang:
                onPositive(this,1,et_desc.getText().toString().trim());

                break;
        }
    }

    public abstract void onNegative(YiChangDialog dialog);

    /**
     * type is 1 or 2 from the finish buttons. desc is never null, since the EditText text is
     * converted to a String and trimmed.
     */
    public abstract void onPositive(YiChangDialog dialog,int type,String desc);

}
