/*
 * Shows a title, a name and a location split from one '#'-separated string, plus a clock that
 * starts at a parsed time and advances one second per second until dismissal. A Runnable reposts
 * itself on mHandler every 1000 ms and adds 1000 ms to systemTime each time; dismiss removes it.
 * Subclasses handle the two buttons.
 */
package com.constructor.downcc.widget.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.constructor.downcc.R;
import com.constructor.downcc.util.MyLog;
import com.constructor.downcc.util.TimeUtil;

public abstract class WorkTipsDialog extends BaseDialog {
    private static final String TAG = WorkTipsDialog.class.getSimpleName();
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_location)
    TextView tv_location;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.btn_positive)
    TextView btn_positive;

    private String value;
    private String[] content;

    /**
     * Milliseconds from TimeUtil.getStringToDate, advanced by the Runnable and shown in HH:mm:ss.
     */
    private long systemTime;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {

        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
        }

    };


    public WorkTipsDialog(Activity activity, String value) {
        super(activity);
        this.value = value;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_work);
        ButterKnife.bind(this);

        // value must contain at least four '#'-separated parts (title, name, location, then a
        // yyyy-MM-dd HH:mm:ss time), or the indexing throws ArrayIndexOutOfBoundsException.
        content = value.split("#");
        tv_title.setText(content[0]);
        tv_name.setText(content[1]);
        tv_location.setText(content[2]);
        systemTime = TimeUtil.getStringToDate(content[3], "yyyy-MM-dd HH:mm:ss");
        // Runs the first tick immediately. Since each tick increments before displaying, a parsed
        // 08:30:00 first shows 08:30:01.
        mHandler.post(run);

    }


    private Runnable run = new Runnable() {

        @Override

        public void run() {

            systemTime += 1000;

            MyLog.i(TAG, "systemTime--" + systemTime);

            tv_time.setText(TimeUtil.getDateToString(systemTime, "HH:mm:ss"));

            // Reposting itself keeps the clock running; this is the only place the next tick is
            // scheduled.
            mHandler.postDelayed(run, 1000);

        }

    };

    @Override
    public void dismiss() {
        super.dismiss();
        // Without this, the Runnable would keep reposting every second after the dialog is gone.
        mHandler.removeCallbacks(run);
    }

    @OnClick({R.id.btn_negative, R.id.btn_positive})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_negative:
                onNegative(this);
                break;
            case R.id.btn_positive:
                onPositive(this);
                break;
        }
    }

    public abstract void onNegative(WorkTipsDialog dialog);

    public abstract void onPositive(WorkTipsDialog dialog);
}
