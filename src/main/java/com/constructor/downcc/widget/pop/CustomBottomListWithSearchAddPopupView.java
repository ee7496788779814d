/*
 * Bottom popup that shows a list of strings with a search box. Typing filters the rows by
 * substring, and tapping a row reports that row's index in the full list through onPositive and
 * then closes the popup. The tv_add button passes the current search text to onAdd. The
 * constructor seeds list and searchList, plus their JSON counterparts, before onCreate binds the
 * views and builds one adapter over searchList and searchJsonObjectList. Filtering rewrites those
 * two lists in place and then notifies the adapter, so the adapter is never replaced. Subclasses
 * supply the callbacks.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.constructor.downcc.Constant;
import com.constructor.downcc.R;
import com.constructor.downcc.net.exception.BaseObserver;
import com.constructor.downcc.net.exception.ExceptionHandle;
import com.constructor.downcc.ui.adapter.CustomSimpleListAdapter;
import com.constructor.downcc.util.CollectionUtils;
import com.constructor.downcc.util.MyLog;
import com.lxj.xpopup.core.BottomPopupView;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

/**
 * 自定义底部列表View
 * 适配器是CustomSimpleListAdapter
 */
@SuppressLint("ViewConstructor")
public abstract class CustomBottomListWithSearchAddPopupView extends BottomPopupView {
    /**
     * Arrays.asList gives a fixed-size list backed by the caller's array, so nothing may be added
     * to it or removed from it.
     */
    private List<String> list = new ArrayList<>();//全部列表
    /**
     * The adapter holds this same instance, so it is only ever cleared and refilled, never
     * reassigned.
     */
    private List<String> searchList = new ArrayList<>();//搜索后列表
    private List<JSONObject> jsonObjectList = new ArrayList<>();
    /**
     * JSON rows kept parallel to searchList. Filtering copies them only when jsonObjectList has
     * the same size as list, so index i in one matches index i in the other.
     */
    private List<JSONObject> searchJsonObjectList = new ArrayList<>();
    private Activity context;
    private CustomSimpleListAdapter adapter;
    RecyclerView recyclerView;
    EditText et_search;
    LinearLayout viewWrap;
    TextView tvTitle;
    private String title;
    private String searchHint;
    /**
     * Index into list of the row last chosen, found by matching text in onDeleteClick.
     */
    private int mPosition;

    /**
     * The shown lists start equal to the full lists, so the popup opens unfiltered. When
     * CollectionUtils.isEmpty reports jsonObjectList empty, searchJsonObjectList stays empty.
     */
    public CustomBottomListWithSearchAddPopupView(Activity context, String[] strings
            , List<JSONObject> jsonObjectList, String title, String searchHint) {
        super(context);
        this.context = context;
        list = Arrays.asList(strings);
        searchList.addAll(list);
        this.jsonObjectList = jsonObjectList;
        if (!CollectionUtils.isEmpty(jsonObjectList)) {
            searchJsonObjectList.addAll(this.jsonObjectList);
        }
        this.title = title;
        this.searchHint = searchHint;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // ButterKnife.bind finds the matching _ViewBinding class, which fills tvTitle, et_search,
        // recyclerView and viewWrap and wires tv_add. Every view use below depends on this running
        // first.
        ButterKnife.bind(this);
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        if (!TextUtils.isEmpty(searchHint)) {
            et_search.setHint(searchHint);
        }
        // The adapter receives searchList itself, not a copy, so later in-place edits appear after
        // notifyDataSetChanged.
        initRecyclerView(searchList);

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
                // Blank or whitespace-only text restores the full lists at once on this thread.
                // Any other text is trimmed and filtered through queryByRxjava; for example,
                // typing " ab " searches for "ab".
                if (TextUtils.isEmpty(s.toString().trim())) {
                    searchList.clear();
                    searchList.addAll(list);
                    if (!CollectionUtils.isEmpty(jsonObjectList)) {
                        searchJsonObjectList.clear();
                        searchJsonObjectList.addAll(jsonObjectList);
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    queryByRxjava(s.toString().trim());
                }
            }
        });
        //隐藏键盘
        InputMethodManager imm = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(et_search.getWindowToken(), 0);
        //设置LinearLayout的height
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewWrap.getLayoutParams();
        // Gives the list wrapper the fixed height held in Constant.XPOP_HEIGHT.
        layoutParams.height = Constant.XPOP_HEIGHT;
        viewWrap.setLayoutParams(layoutParams);

        if (!CollectionUtils.isEmpty(jsonObjectList)) {
            searchJsonObjectList.addAll(jsonObjectList);
        }
    }

    private void initRecyclerView(List<String> list) {
        recyclerView.setHasFixedSize(true);
        // The adapter shares searchJsonObjectList with this class, so its JSON rows follow the
        // same in-place updates as the string rows.
        adapter = new CustomSimpleListAdapter(context, list, searchJsonObjectList);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 1));
        adapter.setOnItemDeleteClickListener(new CustomSimpleListAdapter.onItemDeleteListener() {
            @Override
            public void onDeleteClick(int position) {
                // position counts rows in the filtered searchList, so it is mapped back to the
                // full list by text. With list ["abc","bcd","xyz"] and filter "bc", the shown rows
                // are ["abc","bcd"], and tapping position 1 gives "bcd" and mPosition 1. When a
                // text appears more than once, the first match in list wins.
                String s = searchList.get(position);
                for (int i = 0; i < CustomBottomListWithSearchAddPopupView.this.list.size(); i++) {
                    if (CustomBottomListWithSearchAddPopupView.this.list.get(i).equals(s)) {
                        mPosition = i;
                        break;
                    }
                }
                MyLog.i("CustomBottomListWithSearchPopupView","mPosition-->" + mPosition + "--position-->" + position);
                onPositive(CustomBottomListWithSearchAddPopupView.this, mPosition);//对应list中的索引position
                dismiss();
            }
        });
    }

    /**
     * 模糊查询
     * rxjava
     */
    private void queryByRxjava(final String key) {
        // Both lists are emptied and refilled in place when a result arrives, so each result
        // replaces the one before, and the adapter is told to redraw once filtering completes.
        MyLog.i("CustomCarCenterPopupView", "查询条件-->" + key);
        // The key is emitted on an io thread and observed on the main thread, so onNext and
        // onComplete run on the UI thread, where the adapter's lists may be changed.
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                emitter.onNext(key);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new BaseObserver<String>(context) {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String s) {
                searchList.clear();
                searchJsonObjectList.clear();

                // Case-sensitive substring match over the full list that keeps the original order;
                // key "b" against ["abc","bcd","xyz"] keeps the first two. JSON rows are copied at
                // the same indexes only when both full lists have equal length; otherwise
                // searchJsonObjectList stays empty.
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).contains(s)) {
                        searchList.add(list.get(i));//list-->全部列表
                        if (!CollectionUtils.isEmpty(jsonObjectList) && list.size() == jsonObjectList.size()) {
                            searchJsonObjectList.add(jsonObjectList.get(i));
                        }
                    }
                }
            }

            @Override
            public void onComplete() {
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(ExceptionHandle.ResponseException e) {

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
     * Wired to tv_add by the binding class. It passes the trimmed search text, which may be empty,
     * to onAdd and does not close the popup.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_add:
                onAdd(CustomBottomListWithSearchAddPopupView.this, et_search.getText().toString().trim());
                break;
            default:
                break;
        }
    }

    public abstract void onNegative(CustomBottomListWithSearchAddPopupView dialog);

    /**
     * position is an index into the strings array given to the constructor, not into the filtered
     * rows.
     */
    public abstract void onPositive(CustomBottomListWithSearchAddPopupView dialog, int position);
    public abstract void onAdd(CustomBottomListWithSearchAddPopupView dialog,String filename);

    @Override
    protected int getImplLayoutId() {
        // Layout inflated as the popup body. It must contain every id the binding class requires,
        // or binding throws.
        return R.layout.dialog_bottom_list_with_search_add;
    }
}
