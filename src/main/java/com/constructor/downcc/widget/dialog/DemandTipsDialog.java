/*
 * Builds a dialog from the constructor's title, message and input flag. It binds its views with
 * ButterKnife in onCreate and hands the two buttons to abstract callbacks. Neither button
 * dismisses the dialog; the subclass closes it through the dialog it receives.
 */
package com.constructor.downcc.widget.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.constructor.downcc.R;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * A tip after a publication: a title (hidden when empty), a message and, when showInput is set, a
 * box whose text is handed to onPositive.
 */
public abstract class DemandTipsDialog extends BaseDialog {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.et_content)
    EditText et_content;

    /**
     * Kept until onCreate, because the views exist only after setContentView and ButterKnife.bind.
     */
    private final String title;
    private final String content;
    private final boolean showInput;

    public DemandTipsDialog(Activity activity, String title, String content, boolean showInput) {
        super(activity);
        this.title = title;
        this.content = content;
        this.showInput = showInput;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_demand_tips);
        // Binding must follow setContentView; the @BindView fields are null before this call.
        ButterKnife.bind(this);
        tv_title.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        tv_title.setText(title);
        tv_content.setText(content);
        et_content.setVisibility(showInput ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.btn_negative, R.id.btn_positive})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_negative:
                onNegative(this);
                break;
            case R.id.btn_positive:
                // The box is read even when it is hidden; it then gives its current text, trimmed,
                // which is normally empty.
                onPositive(this, et_content.getText().toString().trim());
                break;
        }
    }

    public abstract void onPositive(DemandTipsDialog dialog, String content);

    public abstract void onNegative(DemandTipsDialog dialog);
}
