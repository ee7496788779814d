/*
 * Shows one handmade order as label-value rows plus its change records, built at runtime into two
 * LinearLayouts. Both entry paths end in show, which takes the order as a JSON string: a local
 * order is serialized with fastjson, and a server reply's data with Gson. show reads the plain
 * fields through HandmadeOrderDetailQuery and reads some fields from the raw JSON through
 * JSONUtils, so both parsers work on the same text. The network request's Disposable is kept so
 * onDestroy can stop a reply that arrives after the screen has closed.
 */
package com.constructor.downcc.ui.activity.order;

import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.constructor.downcc.R;
import com.constructor.downcc.base.BaseActivity;
import com.constructor.downcc.base.BasePresenter;
import com.constructor.downcc.entity.CommonResponse;
import com.constructor.downcc.entity.request.HandmadeOrder;
import com.constructor.downcc.entity.request.HandmadeOrderDetailQuery;
import com.constructor.downcc.entity.request.HandmadeOrderRemark;
import com.constructor.downcc.net.RetrofitHelper;
import com.constructor.downcc.net.exception.BaseObserver;
import com.constructor.downcc.net.exception.ExceptionHandle;
import com.constructor.downcc.util.JSONUtils;
import com.constructor.downcc.util.ToastUtil;
import com.constructor.downcc.util.XUtil;
import com.google.gson.Gson;

import org.json.JSONObject;

import butterknife.BindView;
import butterknife.OnClick;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * One handmade order: the server's copy for an "id" extra, or the order itself for a "data" extra
 * (one that has not reached the server). Shows its fields and its change records.
 */
public class HandMadeOrderDetailActivity extends BaseActivity<BasePresenter> {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.llContent)
    LinearLayout llContent;
    @BindView(R.id.llRemarks)
    LinearLayout llRemarks;

    /**
     * Set in onSubscribe and disposed in onDestroy; it stays null on the local-order path.
     */
    private Disposable disposable;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_handmade_order_detail;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        tv_title.setText("手工单详情");
        // The data extra takes precedence when present, so an order passed in locally is not
        // fetched even if an id is also given.
        if (getIntent().hasExtra("data")) {
            show(JSON.toJSONString(getIntent().getSerializableExtra("data")));
        } else {
            load(getIntent().getStringExtra("id"));
        }
    }

    private void load(String id) {
        // The progress indicator is hidden on both success and error.
        showProgress("");
        RetrofitHelper.getInstance().getRetrofitService().getHandOrderDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CommonResponse<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(CommonResponse<Object> response) {
                        hideProgress();
                        // Gson turns the untyped data back into JSON text so show can parse it the
                        // same way as the local path; null data becomes the text null, which show
                        // rejects.
                        show(new Gson().toJson(response.getData()));
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseException e) {
                        hideProgress();
                        ToastUtil.showShort(e.message);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void show(String json) {
        JSONObject object;
        // Text that is not a JSON object leaves the screen untouched instead of showing empty
        // rows.
        try {
            object = new JSONObject(json);
        } catch (Exception e) {
            return;
        }
        HandmadeOrderDetailQuery order = JSON.parseObject(json, HandmadeOrderDetailQuery.class);
        // Cleared first so a repeated call replaces the rows rather than appending to them.
        llContent.removeAllViews();
        row(llContent, "手工单号", order.getOrderNo());
        row(llContent, "签卡流水号", order.getSignCardSerialNo());
        // Audit status, fleet name, settlement type, volume and weight come from the raw JSON
        // through JSONUtils, not from the typed object.
        row(llContent, "审核状态", JSONUtils.getAuditStatusText(object));
        row(llContent, "工地", order.getWorkPlaceName());
        row(llContent, "车队", JSONUtils.getJsonString(object, "convoyName"));
        row(llContent, "车牌号", order.getLicensePlateNumber());
        row(llContent, "司机", order.getDriverName());
        row(llContent, "货物类型", order.getCargoName());
        row(llContent, "车型", order.getMotorcycleName());
        // The price is formatted by XUtil and followed by the unit 元, a space and the
        // settlement-type text.
        row(llContent, "运价", XUtil.convertFloatToPrice(order.getTransferPrice()) + "元 " + JSONUtils.getSettleTypeText(object));
        row(llContent, "方量", JSONUtils.getJsonString(object, "volume"));
        row(llContent, "吨数", JSONUtils.getJsonString(object, "weight"));
        row(llContent, "卸货地", order.getPlaceName());
        row(llContent, "录入人", order.getConstructName());
        row(llContent, "录入时间", order.getCreateTime());
        row(llContent, "备注", order.getRemark());
        llRemarks.removeAllViews();
        // The typed list only decides whether the loop runs. Each record comes from the raw
        // remarks array, so its type text is read from the JSON and the rest from a parsed
        // HandmadeOrderRemark.
        if (order.getRemarks() != null) {
            for (JSONObject remark : JSONUtils.getJSONList(object, "remarks")) {
                HandmadeOrderRemark bean = JSON.parseObject(remark.toString(), HandmadeOrderRemark.class);
                // Each record becomes one row labelled with its type: the creator and time on the
                // first line, and the content below.
                row(llRemarks, JSONUtils.getHandmadeRemarkTypeText(remark),
                        bean.getCreateUsername() + " " + bean.getCreateTime() + "\n" + bean.getRemarkContent());
            }
        }
    }

    /**
     * Appends one TextView with fixed padding, size and colour; an empty or null value leaves only
     * the label and its full-width colon.
     */
    private void row(LinearLayout parent, String label, String value) {
        TextView row = new TextView(this);
        row.setPadding(0, 8, 0, 8);
        row.setTextSize(15);
        row.setTextColor(getResources().getColor(R.color.color_333333));
        row.setText(label + "：" + (TextUtils.isEmpty(value) ? "" : value));
        parent.addView(row);
    }

    @OnClick(R.id.iv_left)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Null when the data path was taken or the request never subscribed.
        if (disposable != null) {
            disposable.dispose();
        }
        super.onDestroy();
    }
}
