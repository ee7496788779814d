/*
 * Shows one message with cancel and confirm links, wired to abstract callbacks through ButterKnife
 * once onCreate has set the layout. Dismissing the dialog is left to the subclass.
 */
package com.constructor.downcc.widget.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.constructor.downcc.R;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * Asks the user to confirm a message: cancel goes to onNegative, confirm to onPositive.
 */
public abstract class InformationTipsDialog extends BaseDialog {
    @BindView(R.id.tv_content)
    TextView tv_content;

    /**
     * Kept from the constructor until onCreate has created tv_content.
     */
    private final String message;

    public InformationTipsDialog(Activity activity, String message) {
        super(activity);
        this.message = message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_information_tips);
        ButterKnife.bind(this);
        tv_content.setText(message);
    }

    @OnClick({R.id.tv_cancel, R.id.tv_sure})
    public void onClick(View view) {
        // Only the two ids in the @OnClick list reach here, and each goes to its own callback.
        switch (view.getId()) {
            case R.id.tv_cancel:
                onNegative(this);
                break;
            case R.id.tv_sure:
                onPositive(this);
                break;
        }
    }

    public abstract void onPositive(InformationTipsDialog dialog);

    public abstract void onNegative(InformationTipsDialog dialog);
}
