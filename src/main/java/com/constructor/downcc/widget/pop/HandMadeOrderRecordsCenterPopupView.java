package com.constructor.downcc.widget.pop;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.constructor.downcc.R;
import com.constructor.downcc.entity.CommonResponse;
import com.constructor.downcc.net.RetrofitHelper;
import com.constructor.downcc.net.exception.BaseObserver;
import com.constructor.downcc.net.exception.ExceptionHandle;
import com.constructor.downcc.util.JSONUtils;
import com.google.gson.Gson;
import com.lxj.xpopup.core.CenterPopupView;

import org.json.JSONObject;

import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The change records of a handmade order (its "remarks", newest last), loaded from the server when
 * the popup opens. Tapping a record hands it to onSelect.
 */
@SuppressLint("ViewConstructor")
public abstract class HandMadeOrderRecordsCenterPopupView extends CenterPopupView {
    @BindView(R.id.llRecords)
    LinearLayout llRecords;

    private final String orderId;
    private Disposable disposable;

    public HandMadeOrderRecordsCenterPopupView(Context context, String orderId) {
        super(context);
        this.orderId = orderId;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.xpop_handmade_order_records;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        RetrofitHelper.getInstance().getRetrofitService().getHandOrderDetail(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CommonResponse<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(CommonResponse<Object> response) {
                        try {
                            show(JSONUtils.getJSONList(new JSONObject(new Gson().toJson(response.getData())), "remarks"));
                        } catch (Exception e) {
                            show(null);
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseException e) {
                        addRow(e.message, null);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void show(List<JSONObject> records) {
        llRecords.removeAllViews();
        if (records == null || records.isEmpty()) {
            addRow("暂无记录", null);
            return;
        }
        for (JSONObject record : records) {
            addRow(JSONUtils.getHandmadeRemarkTypeText(record) + "  " + JSONUtils.getJsonString(record, "createUsername")
                    + "\n" + JSONUtils.getJsonString(record, "createTime")
                    + "\n" + JSONUtils.getJsonString(record, "remarkContent"), record);
        }
    }

    private void addRow(String text, final JSONObject record) {
        TextView row = new TextView(getContext());
        row.setPadding(0, 12, 0, 12);
        row.setTextSize(14);
        row.setTextColor(getResources().getColor(R.color.color_333333));
        row.setText(text);
        if (record != null) {
            row.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onSelect(HandMadeOrderRecordsCenterPopupView.this, record);
                }
            });
        }
        llRecords.addView(row);
    }

    @OnClick(R.id.tvClose)
    void onClose() {
        dismiss();
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        if (disposable != null) {
            disposable.dispose();
        }
    }

    public abstract void onSelect(HandMadeOrderRecordsCenterPopupView pop, JSONObject data);
}
