package com.constructor.downcc.widget.pop;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.constructor.downcc.R;
import com.constructor.downcc.util.ToastUtil;
import com.lxj.xpopup.core.CenterPopupView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * Asks for one text: confirming checks it against regex (errMsg is shown when it does not match)
 * and hands it to onPositive, which dismisses when it is done; cancelling calls onNegative and
 * closes the popup.
 */
public abstract class TextInputCenterPopupView extends CenterPopupView {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.et_content)
    EditText et_content;

    private final String title;
    private final String hint;
    private final String content;
    private final String regex;
    private final String errMsg;

    public TextInputCenterPopupView(Context context, String title, String hint, String content, String regex, String errMsg) {
        super(context);
        this.title = title;
        this.hint = hint;
        this.content = content;
        this.regex = regex;
        this.errMsg = errMsg;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.xpop_text_input_center;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        tv_title.setText(title);
        et_content.setHint(hint);
        et_content.setText(content);
    }

    @OnClick({R.id.tv_cancel, R.id.tv_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                onNegative(this);
                dismiss();
                break;
            case R.id.tv_sure:
                String text = et_content.getText().toString();
                if (!text.matches(regex)) {
                    ToastUtil.showShort(errMsg);
                    return;
                }
                onPositive(this, text);
                break;
        }
    }

    public abstract void onPositive(TextInputCenterPopupView view, String content);

    public abstract void onNegative(TextInputCenterPopupView view);
}
