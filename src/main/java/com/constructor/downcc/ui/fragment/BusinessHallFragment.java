/*
 * Shows the public business listing as a paged, pull-to-refresh list with three filters above it:
 * area, business type and publish time. Every filter change, refresh or EventBus message edits the
 * one shared BusinessRequest and then calls loadData. loadData waits a short delay, asks
 * BusinessPresenter for the page and receives the reply in iBusinessView. The page counter goes
 * back to 1 for any new query and goes up by one for load-more; iBusinessView replaces or appends
 * list items to match. The province data for the area popup is read from SharedPreferences and
 * fetched from the network only when that cache is empty.
 */
package com.constructor.downcc.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.constructor.downcc.Constant;
import com.constructor.downcc.R;
import com.constructor.downcc.base.BaseFragment;
import com.constructor.downcc.base.BasePresenter;
import com.constructor.downcc.entity.request.BusinessRequest;
import com.constructor.downcc.entity.response.BusinessBean;
import com.constructor.downcc.entity.response.BusinessTypeBean;
import com.constructor.downcc.entity.response.ProvinceBean;
import com.constructor.downcc.eventbus.AreaEvent;
import com.constructor.downcc.eventbus.BusinessEvent;
import com.constructor.downcc.net.exception.BaseObserver;
import com.constructor.downcc.net.exception.ExceptionHandle;
import com.constructor.downcc.ui.activity.business.BusinessDetailActivity;
import com.constructor.downcc.ui.activity.business.presenter.BusinessPresenter;
import com.constructor.downcc.ui.activity.business.presenter.TypePresenter;
import com.constructor.downcc.ui.activity.business.view.IBusinessView;
import com.constructor.downcc.ui.activity.business.view.ITypeView;
import com.constructor.downcc.ui.adapter.BusinessAdapter;
import com.constructor.downcc.ui.presenter.AreaPresenter;
import com.constructor.downcc.ui.presenter.NativeExpressADPresenter;
import com.constructor.downcc.ui.view.IAreaView;
import com.constructor.downcc.util.CommonUtils;
import com.constructor.downcc.util.MyLog;
import com.constructor.downcc.util.SpUtil;
import com.constructor.downcc.util.ToastUtil;
import com.constructor.downcc.util.UIUtils;
import com.constructor.downcc.widget.pop.CustomBelowCityPopupView;
import com.constructor.downcc.widget.pop.CustomBelowGridPopupView;
import com.github.nukc.stateview.StateView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.BindView;
import butterknife.OnClick;

@SuppressLint("NonConstantResourceId")
public class BusinessHallFragment extends BaseFragment {

	protected static final String TAG = BusinessHallFragment.class.getSimpleName();

	@BindView(R.id.frame)
	FrameLayout frameLayout;
	@BindView(R.id.refreshLayout)
	RefreshLayout refreshLayout;
	@BindView(R.id.recyclerView)
	RecyclerView recyclerView;
	@BindView(R.id.adContainer)
	ViewGroup adContainer;
	@BindView(R.id.ll_root)
	LinearLayout ll_root;
	@BindView(R.id.tv_location)
	TextView tv_location;
	@BindView(R.id.tv_type)
	TextView tv_type;
	@BindView(R.id.tv_time)
	TextView tv_time;

	protected StateView mStateView;
	private BusinessAdapter adapter;
	private BusinessRequest request;
	private BusinessPresenter businessPresenter;
	private TypePresenter typePresenter;
	private NativeExpressADPresenter nativeExpressADPresenter;
	private AreaPresenter areaPresenter;

	/**
	 * Backing list handed to the adapter; it is cleared and refilled in place and never
	 * reassigned, so the adapter always sees the same object.
	 */
	private List<BusinessBean> list = new ArrayList<>();
	/**
	 * Choices for the type popup; index 0 is a name-only placeholder with no id, so a grid
	 * position k maps straight to typeList.get(k).
	 */
	private List<BusinessTypeBean> typeList;
	/**
	 * code and location are taken from the last segment of the chosen area; code 0 means no
	 * district filter.
	 */
	private String location;
	private int code;

	/**
	 * Province data for the area popup, filled from the cache by getArea or from the network by
	 * iAreaView.
	 */
	List<ProvinceBean> areaList = new ArrayList<>();
	/**
	 * Last chosen index in the time and type popups, handed back to each popup when it is
	 * reopened.
	 */
	private int positionFabu = 0;
	private int positionShangqing = 0;

	@Override
	protected int provideContentViewId() {
		return R.layout.fragment_business_hall;
	}

	@Override
	protected BasePresenter createPresenter() {
		return null;
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void setArea(AreaEvent event) {
		// Only an event of type "AREA_BUSINESS" is taken; any other type is ignored.
		if (event.getType().equals(Constant.AREA_BUSINESS)) {
			String area = event.getArea();
			// The last '#'-separated segment holds "id-name": for an area ending in "#320100-A",
			// code becomes 320100 and location "A". A segment without '-' or with a non-numeric id
			// throws here.
			String[] segments = area.split("#");
			String lastSegment = segments[segments.length - 1];
			MyLog.i(TAG, "area--" + area);
			MyLog.i(TAG, "lastSegment--" + lastSegment);
			code = Integer.valueOf(lastSegment.split("-")[0]);
			location = lastSegment.split("-")[1];
			tv_location.setText(location);
			// A new area is a new query, so paging restarts at 1.
			page = 1;
			request.setPage(page);
			// Code 0 clears the district filter instead of sending 0.
			if (code == 0) {
				request.setDistrictId(null);
			} else {
				request.setDistrictId(code);
			}
			loadData();

			// Removes the sticky copy of this event class so it is not delivered again when the
			// fragment next registers.
			EventBus.getDefault().removeStickyEvent(event.getClass());
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void refresh(BusinessEvent event) {
		// Reloads the first page when BUSINESSEVENT is posted; the filters already in request are
		// kept.
		if (Constant.BUSINESSEVENT.equals(event.getType())) {
			page = 1;
			request.setPage(page);
			loadData();
		}
	}

	@Override
	public void initData() {
		MyLog.i(TAG, "加载了: initData()");
		// Paired with unregisterEventBus in onDestroy.
		registerEventBus(this);
		MyLog.i(TAG, "注册");

		// StateView overlays frameLayout with empty, error or content states. Retry reruns
		// loadData with request unchanged, so the current page and filters are asked for again.
		mStateView = StateView.inject(frameLayout);
		mStateView.setEmptyResource(R.layout.page_empty);
		mStateView.setRetryResource(R.layout.page_net_error);
		mStateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
			@Override public void onRetryClick() {
				loadData();
			}
		});

		// isMe 0 selects the public hall listing.
		request=new BusinessRequest();
		// Every filter and the paging live in this single request object, which each handler edits
		// before calling loadData.
		request.setIsMe(0);
		request.setPage(page);
		request.setPageSize(Constant.PAGESIZE);

		businessPresenter=new BusinessPresenter();
		businessPresenter.onCreate();

		initRecyclerView();

		// Loads a native ad into adContainer; pull-to-refresh reloads it.
		nativeExpressADPresenter = new NativeExpressADPresenter(getActivity(), adContainer, 0);
		nativeExpressADPresenter.refreshAd();
	}

	@Override
	protected void loadData() {
		MyLog.i(TAG, "加载了: loadData()");
		// Each load also makes sure the province list is available for the area popup.
		getArea(Constant.SP_PROVINCEBEAN);
		showProgress("");
		// The request is sent after a delay of Constant.COUNT_TIME_REFRESH, and its reply goes to
		// iBusinessView.
		UIUtils.postTaskDelay(new Runnable() {
			@Override public void run() {
				// A list whose views are gone (the screen was left) asks nothing more.
				if (getView() == null) return;
				businessPresenter.getBusiness(request);
				businessPresenter.attachView(iBusinessView);
			}
		}, Constant.COUNT_TIME_REFRESH);
		MyLog.i(TAG, "request--" + request);
	}


	private void initRecyclerView() {
		LinearLayoutManager layoutManager =new LinearLayoutManager(getActivity());
		layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		recyclerView.setLayoutManager(layoutManager);
		// The adapter shares the list object, so editing list and calling notifyDataSetChanged is
		// enough to redraw it.
		adapter=new BusinessAdapter(getActivity(),list,0);
		recyclerView.setAdapter(adapter);
		recyclerView.setItemAnimator(new DefaultItemAnimator());
		// This adapter callback opens BusinessDetailActivity with the id of the tapped item.
		adapter.setOnItemDeleteClickListener(new BusinessAdapter.onItemDeleteListener() {
			@Override
			public void onDeleteClick(int position) {
				startActivity(new Intent(getActivity(), BusinessDetailActivity.class)
						.putExtra("id",list.get(position).getId()));
			}
		});
		refreshLayout.setOnRefreshListener(new OnRefreshListener() {
			@Override public void onRefresh(RefreshLayout refreshLayout) {
				// Pull-to-refresh restarts at page 1 and also reloads the ad.
				page = 1;
				request.setPage(page);
				loadData();
				nativeExpressADPresenter.refreshAd();
			}
		});

		refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override public void onLoadMore(RefreshLayout refreshLayout) {
				// The page is raised before the request so that iBusinessView appends the reply
				// instead of replacing the list.
				++page;
				request.setPage(page);
				loadData();
			}
		});
	}

	@OnClick({R.id.ll_location, R.id.ll_type, R.id.ll_time})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.ll_location:
				// The tapped filter's label is tinted 3CBEA0 and the other two go back to 333333.
				tv_location.setTextColor(getResources().getColor(R.color.color_3CBEA0));
				tv_type.setTextColor(getResources().getColor(R.color.color_333333));
				tv_time.setTextColor(getResources().getColor(R.color.color_333333));
				// A progress dialog covers the 1000 ms wait. The city popup then opens below
				// ll_root, built from areaList as it is at that moment.
				showProgress("");
				getActivity().getWindow().getDecorView().postDelayed(new Runnable() {
					@Override public void run() {
						new XPopup.Builder(getContext())
								.atView(ll_root)
								.autoOpenSoftInput(true)
								.setPopupCallback(new SimpleCallback() {
									@Override
									public void onShow() {

									}

									@Override
									public void onDismiss() {

									}
								})
								.asCustom(new CustomBelowCityPopupView(getActivity(), Constant.AREA_BUSINESS,areaList))
								.show();
						hideProgress();
					}
				}, 1000);
				break;
			case R.id.ll_type:
				tv_location.setTextColor(getResources().getColor(R.color.color_333333));
				tv_type.setTextColor(getResources().getColor(R.color.color_3CBEA0));
				tv_time.setTextColor(getResources().getColor(R.color.color_333333));
				// The type list is rebuilt on every tap: the placeholder comes first, then
				// iTypeView appends the server's types after it.
				typeList = new ArrayList<>();
				typeList.clear();
				BusinessTypeBean typeBean = new BusinessTypeBean();
				typeBean.setName("全部");
				typeList.add(0,typeBean);
				getType();
				break;
			case R.id.ll_time:
				tv_location.setTextColor(getResources().getColor(R.color.color_333333));
				tv_type.setTextColor(getResources().getColor(R.color.color_333333));
				tv_time.setTextColor(getResources().getColor(R.color.color_3CBEA0));
				// Shown in this order, so each label's index is the value sent as createTime.
				List<String> fabuList = new ArrayList<>();
				fabuList.add("全部");
				fabuList.add("近7天");
				fabuList.add("近30天");
				fabuList.add("近60天");
				fabuList.add("近90天");
				fabuList.add("近120天");
				fabuList.add("半年以上");
				new XPopup.Builder(getContext())
						.atView(ll_root)
						.autoOpenSoftInput(true)
						.setPopupCallback(new SimpleCallback() {
							@Override
							public void onShow() {

							}

							@Override
							public void onDismiss() {

							}
						})
						.asCustom(new CustomBelowGridPopupView(getContext(), Constant.TIME_FABU,fabuList,positionFabu) {
							@Override
							public void onPositive(CustomBelowGridPopupView popupView, int position) {
								MyLog.i(TAG, "position--" + position);
								positionFabu =position;
								popupView.dismiss();
								// Index 0 clears the time filter; any other index is sent as is,
								// e.g. 近30天 at index 2 sends 2.
								if (position==0){
									request.setCreateTime(null);
								}else {
									request.setCreateTime(position);
								}
								page = 1;
								request.setPage(page);
								loadData();
							}

							@Override
							public void onNegative(CustomBelowGridPopupView pop) {
								pop.dismiss();
							}
						})
						.show();
				break;
		}
	}

	/**
	 * 请求商情类型
	 */
	ITypeView iTypeView=new ITypeView() {
		@Override
		public void onMotorcycleSuccess(List<BusinessTypeBean> list) {

		}

		@Override
		public void onCargoSuccess(List<BusinessTypeBean> list) {

		}

		// Only the business-type reply is used. The grid opens once the types have been appended
		// after the placeholder.
		@Override
		public void onBusinessSuccess(List<BusinessTypeBean> list) {
			hideProgress();
			typeList.addAll(list);
			popGrid();
		}

		@Override
		public void onFails(String message) {
			hideProgress();
			ToastUtil.showShort(message);
		}
	};
	/**
	 * 商情类型
	 */
	private void getType() {
		// A new TypePresenter is created each time the type filter is tapped.
		showProgress("");
		typePresenter=new TypePresenter();
		typePresenter.onCreate();
		typePresenter.getBusinessType();
		typePresenter.attachView(iTypeView);
	}

	/**
	 * 商情类型选择弹窗
	 */
	private void popGrid() {
		// Names are copied in typeList order so that a grid position indexes typeList directly.
		List<String> shangqingList = new ArrayList<>();
		for (int i = 0; i < typeList.size(); i++) {
			shangqingList.add(typeList.get(i).getName());
		}
		new XPopup.Builder(getContext())
				.atView(ll_root)
				.autoOpenSoftInput(true)
				.setPopupCallback(new SimpleCallback() {
					@Override
					public void onShow() {

					}
					@Override
					public void onDismiss() {

					}
				})
				.asCustom(new CustomBelowGridPopupView(getContext(), Constant.TYPE_SHANGQING,shangqingList,positionShangqing) {
					@Override
					public void onPositive(CustomBelowGridPopupView popupView, int position) {
						popupView.dismiss();
						MyLog.i(TAG, "position--" + position);
						positionShangqing=position;
						// Position 0 is the placeholder with no id, so it clears the type filter;
						// e.g. position 3 sends typeList.get(3).getId().
						if (position==0){
							request.setBusinessTypeId(null);
						}else {
							request.setBusinessTypeId(typeList.get(position).getId());
						}
						page = 1;
						request.setPage(page);
						loadData();
					}

					@Override
					public void onNegative(CustomBelowGridPopupView pop) {
						pop.dismiss();
					}
				})
				.show();

	}

	IBusinessView iBusinessView = new IBusinessView() {
		@Override
		public void onSuccess(List<BusinessBean> data) {
			hideProgress();
			refreshLayout.finishRefresh();
			// Page 1 replaces the list. An empty reply shows the empty view and turns load-more
			// off. A reply shorter than Constant.PAGESIZE marks the end at once. A null reply on
			// page 1 just leaves the list cleared.
			if (page==1){
				list.clear();
				if (data != null) {
					if (CommonUtils.isEmpty(data)) {
						mStateView.showEmpty();
						refreshLayout.setEnableLoadMore(false);
						adapter.notifyDataSetChanged();
						return;
					}else {
						refreshLayout.setEnableLoadMore(true);
						if (data.size()<Constant.PAGESIZE){
							refreshLayout.finishLoadMoreWithNoMoreData();
						}
						list.addAll(data);
						mStateView.showContent();
					}
				}
			}else {
				// Later pages append. If Constant.PAGESIZE were 20, a reply of 12 items marks no
				// more data, while 20 items keeps load-more open. A null reply is treated as a
				// full page here and adds nothing.
				if (data != null && data.size() < Constant.PAGESIZE) {
					refreshLayout.finishLoadMoreWithNoMoreData();
				} else {
					refreshLayout.finishLoadMore();
				}
				if (data != null) {
					list.addAll(data);
				}
				mStateView.showContent();
			}
			adapter.notifyDataSetChanged();
		}

		@Override
		public void onDetailSuccess(BusinessBean data) {

		}

		@Override
		public void onFails(String errorMsg) {
			// Both refresh and load-more are finished because the failed request could have been
			// either one.
			refreshLayout.finishRefresh();
			refreshLayout.finishLoadMore();
			hideProgress();
			ToastUtil.showShort(errorMsg);
			// The retry view appears only when nothing is listed; otherwise the existing items
			// stay and only the toast reports the error.
			if (CommonUtils.isEmpty(list)){
				mStateView.showRetry();
			}
			// A failed load-more gives its page back, so the next one asks for it again.
			if (page > 1) {
				page--;
				request.setPage(page);
			}
		}
	};

	/**
	 * 省市区列表
	 */
	IAreaView iAreaView = new IAreaView() {
		@Override
		public void onSuccess(List<ProvinceBean> data) {
			// Keeps the fetched provinces for the popup and writes them to the cache, so a later
			// getArea finds them there.
			hideProgress();
			areaList = data;
			saveArea(data);
		}
		@Override
		public void onFails(String message) {
			hideProgress();
			ToastUtil.showShort(message);
		}
	};

	/**
	 * 从本地读取省市区数据，为空时请求网络
	 */
	private void getArea(String key) {
		// The key is emitted on an io thread, but onNext and onComplete run on the main thread
		// because of observeOn, so the SharedPreferences read happens there.
		Observable.create(new ObservableOnSubscribe<String>() {
			@Override
			public void subscribe(ObservableEmitter<String> emitter) throws Exception {
				emitter.onNext(key);
				emitter.onComplete();
			}
		}).subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribeWith(new BaseObserver<String>(getActivity()) {
					@Override
					public void onNext(String str) {
						areaList = (List<ProvinceBean>) SpUtil.getObjFromSP(str);
					}

					@Override
					public void onError(ExceptionHandle.ResponseException e) {

					}

					@Override
					public void onSubscribe(Disposable d) {

					}

					@Override
					public void onComplete() {
						// Only an empty cache starts the network fetch; its result arrives in
						// iAreaView.
						if (CommonUtils.isEmpty(areaList)) {
							areaPresenter = new AreaPresenter();
							areaPresenter.onCreate();
							areaPresenter.getRegion();
							areaPresenter.attachView(iAreaView);
						}
					}
				});
	}

	/**
	 * 网络请求获取数据保存到本地
	 */
	private void saveArea(List<ProvinceBean> data) {
		Observable.create(new ObservableOnSubscribe<List<ProvinceBean>>() {
			@Override
			public void subscribe(ObservableEmitter<List<ProvinceBean>> emitter) throws Exception {
				emitter.onNext(data);
				emitter.onComplete();
			}
		}).subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribeWith(new BaseObserver<List<ProvinceBean>>(getActivity()) {
					@Override
					public void onNext(List<ProvinceBean> data) {
						// Stored under the same key that loadData passes to getArea.
						SpUtil.saveObj2SP(data, Constant.SP_PROVINCEBEAN);
					}

					@Override
					public void onError(ExceptionHandle.ResponseException e) {

					}

					@Override
					public void onSubscribe(Disposable d) {

					}

					@Override
					public void onComplete() {

					}
				});
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// After this, setArea and refresh no longer receive events.
		unregisterEventBus(this);
		MyLog.i(TAG, "取消注册");
	}

	@Override
	public void onDestroyView() {
		// A reply that comes after the views are gone is dropped.
		businessPresenter.attachView(null);
		super.onDestroyView();
	}
}
