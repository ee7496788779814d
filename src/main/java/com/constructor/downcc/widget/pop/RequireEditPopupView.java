/*
 * Shows a bottom sheet of actions for one requirement record given to the constructor, titled with
 * its load place name. onCreate offers either the start or the pause action, depending on whether
 * the record's status is "2". onClick turns each action into an integer code for the abstract
 * onPositive. Cancel calls onNegative and then dismisses; the other actions leave dismissal to the
 * subclass.
 */
package com.constructor.downcc.widget.pop;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.constructor.downcc.R;
import com.constructor.downcc.entity.RequireManageQuery;
import com.lxj.xpopup.core.BottomPopupView;

public abstract class RequireEditPopupView extends BottomPopupView {



    RequireManageQuery requireManageQuery;
    @BindView(R.id.tvStart)
    TextView tvStart;
    @BindView(R.id.tvPause)
    TextView tvPause;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    private Activity activity;


    public RequireEditPopupView(Activity activity,RequireManageQuery requireManageQuery) {
        super(activity);
        this.activity = activity;
        this.requireManageQuery=requireManageQuery;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);

        tvTitle.setText(requireManageQuery.getLoadPlaceName());
        // When the status equals "2", only Start is visible; for any other value, including null,
        // which "2".equals handles, only Pause is visible.
        tvStart.setVisibility("2".equals(requireManageQuery.getRequireStatus())?View.VISIBLE:View.GONE);
        tvPause.setVisibility("2".equals(requireManageQuery.getRequireStatus())?View.GONE:View.VISIBLE);

    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    @OnClick(value = {R.id.tvCancel,R.id.tvEdit, R.id.tvPause, R.id.tvStart,R.id.tvComplete})
    public void onClick(View view) {
        // Operation codes passed to onPositive: 0 edit, 1 start, 2 pause, 3 complete.
        switch (view.getId()){

            case R.id.tvEdit:
                onPositive(this,0);
                break;
            case R.id.tvStart:
                onPositive(this,1);
                break;
            case R.id.tvPause:
                onPositive(this,2);
                break;
            case R.id.tvComplete:
                onPositive(this,3);
                break;
            case R.id.tvCancel:
                // Only the cancel path dismisses here, and onNegative runs before dismiss().
                onNegative(this);
                dismiss();
                break;

        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_require_edit_layout;
    }


    public abstract void onPositive(RequireEditPopupView popupView,int opration);

    public abstract void onNegative(RequireEditPopupView popupView);
}
