/*
 * Bottom popup with a searchable list of CarBean rows whose check state lives on the beans
 * themselves. onCreate builds a CarAdapter over the full carBeanList and checks beans whose
 * company appears in checkNameList. Each search rebuilds the adapter over a filtered list of the
 * same bean objects, so ticks survive filtering. The right button collects every checked bean from
 * the full list, shown or hidden, and passes them to onPositive; the left button calls onNegative.
 */
package com.constructor.downcc.widget.pop;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.constructor.downcc.R;
import com.constructor.downcc.entity.response.CarBean;
import com.constructor.downcc.ui.adapter.CarAdapter;
import com.constructor.downcc.util.CommonUtils;
import com.constructor.downcc.util.MyLog;
import com.constructor.downcc.util.ToastUtil;
import com.constructor.downcc.util.UIUtils;
import com.lxj.xpopup.core.BottomPopupView;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义底部列表View  复选框列表
 */
@SuppressLint("ViewConstructor")
public abstract class CustomCarBelowPopupView extends BottomPopupView {
    private List<String> list = new ArrayList<>();
    /**
     * The caller's list. Its beans' check flags are set in place, and the list itself is never
     * replaced.
     */
    private List<CarBean> carBeanList;
    /**
     * Beans matching the current search. It is cleared at the start of each query and handed to a
     * new adapter when the query ends.
     */
    private List<CarBean> searchList = new ArrayList<>();
    /**
     * Checked beans gathered on confirm, refilled on each tap of the right button.
     */
    private List<CarBean> checkList = new ArrayList<>();
    private List<String> checkNameList;
    private Activity context;

    private CarAdapter adapter;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.et_search)
    EditText et_search;

    /**
     * With this constructor there are no preselected names, and checkNameList stays null.
     */
    public CustomCarBelowPopupView(Activity context, List<CarBean> carBeanList) {
        super(context);
        this.context = context;
        this.carBeanList = carBeanList;
    }

    public CustomCarBelowPopupView(Activity context, List<CarBean> carBeanList, List<String> checkNameList) {
        super(context);
        this.context = context;
        this.carBeanList = carBeanList;
        this.checkNameList = checkNameList;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);

        initRecyclerView(carBeanList);
        //设置选中
        for (CarBean carBean : carBeanList) {
            // With no names, every bean is unchecked. Otherwise, beans whose company equals a name
            // are checked and the rest keep their current flag; names ["A"] checks a bean with
            // company "A" and leaves one with company "B" as it was.
            if (CommonUtils.isEmpty(checkNameList)) {
                carBean.setCheck(false);
            } else {
                for (String name : checkNameList) {
                    if (name.equals(carBean.getCompany())) {
                        carBean.setCheck(true);
                    }
                }
            }
        }
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @SuppressLint("CheckResult")
            @Override
            public void afterTextChanged(Editable s) {
                // Blank text rebuilds the adapter over the full list. Other text is trimmed and
                // filtered.
                if (TextUtils.isEmpty(s.toString().trim())) {
                    initRecyclerView(carBeanList);
                } else {
                    queryByRxjava(s.toString().trim());
                }
            }
        });
        //隐藏键盘
        InputMethodManager imm = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(et_search.getWindowToken(), 0);
    }

    private void initRecyclerView(List<CarBean> list) {
        recyclerView.setHasFixedSize(true);
        // A new adapter is built on every call instead of notifying the old one, so whichever list
        // is passed in becomes the data shown.
        adapter = new CarAdapter(context, list);

        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 1));
    }

    /**
     * 模糊查询
     * rxjava
     */
    private void queryByRxjava(final String key) {
        searchList.clear();
        MyLog.i("CustomCarCenterPopupView", "查询条件-->" + key);

        // No schedulers are set, so filtering runs synchronously on the calling thread, and
        // onComplete rebuilds the adapter before queryByRxjava returns. The match is a
        // case-sensitive substring test on the company; key "ab" keeps company "xabc".
        Observable.fromIterable(carBeanList).filter(
                new Predicate<CarBean>() {
                    @Override
                    public boolean test(CarBean bean) throws Exception {
                        if (bean.getCompany().contains(key)) {
                            return true;
                        }
                        return false;
                    }
                }).subscribe(new Observer<CarBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(CarBean bean) {
                searchList.add(bean);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {
                initRecyclerView(searchList);
            }
        });
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    /**
     * ButterKnife wires taps on tv_left and tv_right to this method when bind runs in onCreate.
     */
    @OnClick({R.id.tv_left, R.id.tv_right})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_left:
                onNegative(CustomCarBelowPopupView.this);
                break;
            case R.id.tv_right:
                checkList.clear();
                // Scans the full list, so checked beans hidden by the current search still count.
                for (CarBean carBean : carBeanList) {
                    if (carBean.isCheck()) {
                        checkList.add(carBean);
                    }
                }
                // With nothing checked, a short toast asks for a vehicle and no callback runs.
                // Neither branch dismisses the popup.
                if (CommonUtils.isEmpty(checkList)) {
                    ToastUtil.showShort("请选择车辆");
                } else {
                    onPositive(CustomCarBelowPopupView.this, checkList);
                    UIUtils.hideInput(context.getWindow().getDecorView());
                }
                break;
            default:
                break;
        }
    }

    public abstract void onNegative(CustomCarBelowPopupView dialog);

    /**
     * list is the checkList field itself, which is cleared and refilled on the next confirm tap.
     */
    public abstract void onPositive(CustomCarBelowPopupView dialog, List<CarBean> list);

    @Override
    protected int getImplLayoutId() {
        // Layout for the popup body. It must hold recyclerView, et_search, tv_left and tv_right
        // for binding to succeed.
        return R.layout.dialog_car;
    }
}
