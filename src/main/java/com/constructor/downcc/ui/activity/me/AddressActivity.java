/*
 * Loads the address book of the logged-in user's work place through AddressPresenter and shows it
 * in a list that has an empty state. Adding and deleting both go through the presenter and end in
 * onChangeSuccess, which clears the form and reloads the whole list, so entries are never patched
 * locally. Picking a row copies its name and address into an AddressBean for the caller. Progress
 * shown for a change stays up until the reload answers.
 */
package com.constructor.downcc.ui.activity.me;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.constructor.downcc.R;
import com.constructor.downcc.entity.AddressBookParam;
import com.constructor.downcc.entity.AddressBookQuery;
import com.constructor.downcc.entity.CommonResponse;
import com.constructor.downcc.entity.response.AddressBean;
import com.constructor.downcc.base.BaseActivity;
import com.constructor.downcc.ui.activity.me.presenter.AddressPresenter;
import com.constructor.downcc.ui.activity.me.view.IAddressView;
import com.constructor.downcc.ui.adapter.AddressLoadAdapter;
import com.constructor.downcc.util.ToastUtil;
import com.github.nukc.stateview.StateView;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 地址簿: the address book of the user's work site. A row is picked and handed back as "RESULT"
 * (an AddressBean); its button deletes it; the form below adds a new one.
 */
public class AddressActivity extends BaseActivity<AddressPresenter> implements IAddressView {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_address)
    EditText et_address;

    /**
     * Backs the adapter. onListSuccess clears and refills this same instance, because the adapter
     * was built on it and would not see a replacement list.
     */
    private final List<AddressBookQuery> list = new ArrayList<>();
    private AddressLoadAdapter adapter;
    private StateView stateView;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_address;
    }

    @Override
    protected AddressPresenter createPresenter() {
        return new AddressPresenter(this);
    }

    @Override
    public void initView() {
        tv_title.setText("地址簿");
        // StateView wraps frameLayout so the list can give way to page_empty when the book has no
        // entries.
        stateView = StateView.inject(frameLayout);
        stateView.setEmptyResource(R.layout.page_empty);
        adapter = new AddressLoadAdapter(this, list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // flag tells the row's two targets apart: "DELETE" removes the entry on the server by its
        // id, and anything else picks the row. position indexes list, so list must match the
        // adapter's current data.
        adapter.setOnItemDeleteClickListener((view, flag, position) -> {
            AddressBookQuery entry = list.get(position);
            if ("DELETE".equals(flag)) {
                showProgress("");
                mPresenter.delAddressBook(entry.getId());
                return;
            }
            // Only name and address travel back; the entry's id and work place are not carried.
            AddressBean bean = new AddressBean();
            bean.setName(entry.getName());
            bean.setAddress(entry.getAddress());
            setResult(RESULT_OK, new Intent().putExtra("RESULT", bean));
            finish();
        });
    }

    @Override
    public void initData() {
        AddressBookParam param = new AddressBookParam();
        // Without a login, the query goes out with no work place id.
        if (loginEntity != null) {
            param.setWorkPlaceId(loginEntity.getData().getWorkPlaceId());
        }
        mPresenter.queryAddressBook(param);
    }

    @OnClick({R.id.iv_left, R.id.tv_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_add:
                // Both fields are trimmed, so input made only of spaces counts as empty and is
                // refused with a toast.
                String name = et_name.getText().toString().trim();
                String address = et_address.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    ToastUtil.showShort("请输入名称");
                    return;
                }
                if (TextUtils.isEmpty(address)) {
                    ToastUtil.showShort("请输入详细地址");
                    return;
                }
                AddressBookQuery query = new AddressBookQuery();
                query.setName(name);
                query.setAddress(address);
                // A new entry carries the work place name, while queries use the id; without a
                // login it carries neither.
                if (loginEntity != null) {
                    query.setWorkPlaceName(loginEntity.getData().getWorkPlaceName());
                }
                showProgress("");
                mPresenter.addAddressBook(query);
                break;
        }
    }

    @Override
    public void onListSuccess(List<AddressBookQuery> data) {
        // Also hides the progress a change left up. Null data counts as an empty book and shows
        // page_empty.
        hideProgress();
        list.clear();
        if (data != null) {
            list.addAll(data);
        }
        adapter.notifyDataSetChanged();
        if (list.isEmpty()) {
            stateView.showEmpty();
        } else {
            stateView.showContent();
        }
    }

    @Override
    public void onChangeSuccess(CommonResponse response) {
        // Progress is left up here; the reload from initData hides it in onListSuccess or onFails.
        ToastUtil.showShort(response.getMsg());
        et_name.setText("");
        et_address.setText("");
        // Reloading, rather than editing list, keeps the list in step with the server after adds
        // and deletes.
        initData();
    }

    @Override
    public void onFails(String msg) {
        // A failed load, add or delete all end here with the server's message.
        hideProgress();
        ToastUtil.showShort(msg);
    }
}
