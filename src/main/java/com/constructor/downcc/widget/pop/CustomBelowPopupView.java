/*
 * Lets the user pick a start and end date, optionally with hour and minute, and posts them as a
 * TimeEvent tagged "ORDER_TIME" together with the caller's position. Clicking either row opens a
 * time picker whose result is formatted and shown in that row. The left button clears both values
 * and posts nulls, and the right button posts only when both are set and the end is not earlier
 * than the start. Times passed to the constructor fill the rows when the popup is created.
 */
package com.constructor.downcc.widget.pop;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.constructor.downcc.R;
import com.constructor.downcc.eventbus.TimeEvent;
import com.constructor.downcc.util.MyLog;
import com.constructor.downcc.util.TimeUtil;
import com.constructor.downcc.util.ToastUtil;
import com.coorchice.library.SuperTextView;
import com.lxj.xpopup.impl.PartShadowPopupView;

import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class CustomBelowPopupView extends PartShadowPopupView {
    private static final String TAG = CustomBelowPopupView.class.getSimpleName();
    private Context context;

    @BindView(R.id.tv_time_start)
    TextView tv_time_start;
    @BindView(R.id.rl_time_start)
    RelativeLayout rl_time_start;
    @BindView(R.id.tv_time_end)
    TextView tv_time_end;
    @BindView(R.id.rl_time_end)
    RelativeLayout rl_time_end;
    @BindView(R.id.stv_operate_left)
    SuperTextView stv_operate_left;
    @BindView(R.id.stv_operate_right)
    SuperTextView stv_operate_right;

    /**
     * Passed unchanged into every TimeEvent this popup posts.
     */
    private Integer position;
    private String timeEnd;
    public String timeStart;
    /**
     * Left false by the first two constructors, so they pick dates only.
     */
    private boolean showMinite;

    /**
     * Leaves both times null, so the rows start blank and confirming first asks for a start time.
     */
    public CustomBelowPopupView(@NonNull final Context context, Integer position) {
        super(context);
        this.context = context;
        this.position = position;
    }

    public CustomBelowPopupView(@NonNull final Context context, Integer position, String timeStart, String timeEnd) {
        super(context);
        this.context = context;
        this.position = position;
        this.timeStart = timeStart;
        this.timeEnd = timeEnd;
        MyLog.e(TAG,"CustomBelowPopupView");
    }

    public CustomBelowPopupView(@NonNull final Context context, Integer position, String timeStart, String timeEnd,boolean showMinite) {
        super(context);
        this.context = context;
        this.position = position;
        this.timeStart = timeStart;
        this.timeEnd = timeEnd;
        this.showMinite=showMinite;
        MyLog.e(TAG,"CustomBelowPopupView");
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        // A missing time shows as an empty row.
        tv_time_start.setText(timeStart == null ? "" : timeStart);
        tv_time_end.setText(timeEnd == null ? "" : timeEnd);
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.custom_below_popup;
    }

    @OnClick({R.id.rl_time_end, R.id.stv_operate_left, R.id.stv_operate_right, R.id.rl_time_start})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_time_end:
                chooseTimeEnd();
                break;
            case R.id.rl_time_start:
                chooseTimeStart();
                break;
            case R.id.stv_operate_left:
                // Reset posts at once with null start and end and closes; no confirmation is
                // needed.
                timeStart=null;
                timeEnd=null;
                tv_time_start.setText("");
                tv_time_end.setText("");
                EventBus.getDefault().post(new TimeEvent("ORDER_TIME", position, null, null, null));
                dismiss();
                break;
            case R.id.stv_operate_right:
                // Checks run start, then end, then order; each failure shows a toast and keeps the
                // popup open.
                if (TextUtils.isEmpty(timeStart)) {
                    ToastUtil.showShort("请选择开始时间");
                    return;
                }
                if (TextUtils.isEmpty(timeEnd)) {
                    ToastUtil.showShort("请选择结束时间");
                    return;
                }
                // Strings are compared as text, which matches time order when both use the same
                // fixed-width pattern; for example "…-09" sorts before "…-10". Equal values give 0
                // and pass.
                int num = timeEnd.compareTo(timeStart);
                MyLog.i(TAG, "num--" + num);
                if (num < 0) {
                    ToastUtil.showShort("结束时间不能早于开始时间");
                    return;
                }
                EventBus.getDefault().post(new TimeEvent("ORDER_TIME", position, timeStart, timeEnd, null));
                dismiss();
                break;
        }
    }

    private void chooseTimeStart() {
        // Six picker flags for year, month, day, hour, minute and second; seconds are never shown.
        boolean[] type;
        if(showMinite){
            type = new boolean[]{true, true, true, true, true, false};//显示时分
        }else{
            type = new boolean[]{true, true, true, false, false, false};//不显示时分
        }
        // The start picker's range ends at the current moment, so a start in the future cannot be
        // picked.
        TimePickerView pvTime = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The format follows the same flag as the picker columns, so minutes appear only
                // when they could be chosen.
                timeStart = TimeUtil.getTimeFormat(date, showMinite?"yyyy-MM-dd HH:mm":"yyyy-MM-dd");
                tv_time_start.setText(timeStart);
            }
        }).setType(type)
                .setCancelText("取消")
                .setSubmitText("确定")
                .setSubCalSize(18)
                .setContentTextSize(20)
                .setTitleSize(20)
                .setTitleText("请选择时间")
                .setOutSideCancelable(true)
                .isCyclic(true)
                .setTitleColor(Color.BLACK)
                .setRangDate(null, Calendar.getInstance())
                .setSubmitColor(getResources().getColor(R.color.colorStyle))
                .setCancelColor(getResources().getColor(R.color.color_999999))
                .isCenterLabel(false)
                .isDialog(false)
                .build();
        // Each picker opens at the current time, not at the value chosen before.
        pvTime.setDate(Calendar.getInstance());
        pvTime.show();
    }

    private void chooseTimeEnd() {
        boolean[] type;
        if(showMinite){
            type = new boolean[]{true, true, true, true, true, false};//显示时分
        }else{
            type = new boolean[]{true, true, true, false, false, false};//不显示时分
        }
        // Unlike the start picker, this one sets no range, so any end date can be picked; the
        // order check happens on confirm.
        TimePickerView pvTime = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Formatted with the same pattern as timeStart, so the text comparison on confirm
                // holds for picked values.
                timeEnd = TimeUtil.getTimeFormat(date, showMinite?"yyyy-MM-dd HH:mm":"yyyy-MM-dd");
                tv_time_end.setText(timeEnd);
            }
        }).setType(type)
                .setCancelText("取消")
                .setSubmitText("确定")
                .setSubCalSize(18)
                .setContentTextSize(20)
                .setTitleSize(20)
                .setTitleText("请选择时间")
                .setOutSideCancelable(true)
                .isCyclic(true)
                .setTitleColor(Color.BLACK)
                .setSubmitColor(getResources().getColor(R.color.colorStyle))
                .setCancelColor(getResources().getColor(R.color.color_999999))
                .isCenterLabel(false)
                .isDialog(false)
                .build();
        // Opens at the current time, as the start picker does.
        pvTime.setDate(Calendar.getInstance());
        pvTime.show();
    }
}
