/*
 * Binds per-day order statistics into a RecyclerView. Each item shows a month-day date and three
 * totals, followed by one nested row per detail entry giving plate number, driver company and
 * orders. onBindViewHolder reads the item at the given position, fills the header, then clears and
 * refills the nested container from the item's detail list. The holder caches the header views,
 * while nested rows are inflated again on each bind. A delete listener can be registered and is
 * kept in a field.
 */
package com.constructor.downcc.ui.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.hutool.core.date.DateUtil;

import com.constructor.downcc.R;
import com.constructor.downcc.entity.CountOrderInfoQuery;
import com.constructor.downcc.entity.CountOrderQuery;
import com.constructor.downcc.entity.response.LoginEntity;
import com.constructor.downcc.widget.TextViewPlus;

import java.util.List;

/**
 * @desc: 订单
 */
public class DataAnalysisOrderAdapter extends RecyclerView.Adapter<DataAnalysisOrderAdapter.MyViewHolder> {

	private Context                     context;
	private LayoutInflater              layoutInflater;
	/**
	 * Held by reference; both binding and getItemCount read it directly.
	 */
	private List<CountOrderQuery>       list;
	private ProgressDialog              progressDialog;
	private onItemDeleteListener        mOnItemDeleteListener;
	private LoginEntity                 loginEntity;
	private String                      orderType;

	public DataAnalysisOrderAdapter(Context context, List<CountOrderQuery> list, String orderType) {
		this.context = context;
		this.list = list;
		this.orderType = orderType;

		layoutInflater = LayoutInflater.from(context);
		progressDialog = new ProgressDialog(context);
	}

	@NonNull
	@Override
	public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		View view = layoutInflater.inflate(R.layout.item_data_analysis_order, parent, false);
		return new MyViewHolder(view);
	}

	@Override
	public void onBindViewHolder(final @NonNull MyViewHolder holder, int position) {

		final CountOrderQuery countOrderQuery = list.get(position);

		// The date string is parsed by Hutool and reformatted to month and day, so the year is
		// dropped.
		holder.tvDate.setText(DateUtil.format(DateUtil.parseDate(countOrderQuery.getCdate()), "MM月dd日"));
		holder.tvBottom1.setText(String.valueOf(countOrderQuery.getMotorcadeCount()));
		holder.tvBottom2.setText(String.valueOf(countOrderQuery.getCars()));
		holder.tvBottom3.setText(String.valueOf(countOrderQuery.getOrders()));

		// Recycled holders still contain the previous item's rows, so those are removed before the
		// loop adds new ones.
		holder.viewWrap.removeAllViews();
		for (int i = 0, count = countOrderQuery.getCountOrderInfoQueryList().size(); i < count; i++) {
			CountOrderInfoQuery countOrderInfoQuery = countOrderQuery.getCountOrderInfoQueryList().get(i);
			// Inflated without a parent, so the root's XML layout parameters are dropped and
			// addView applies the container's defaults.
			View                view                = layoutInflater.inflate(R.layout.item_data_analysis_order_item, null);

			// Even indexes are white and odd ones use the alternate color; with three entries the
			// rows run white, alternate, white.
			view.setBackgroundResource(i % 2 == 0 ? R.color.white : R.color.colorStyleBack2);
			((TextView) view.findViewById(R.id.tvCenter1)).setText(countOrderInfoQuery.getLicensePlateNumber());
			((TextView) view.findViewById(R.id.tvCenter2)).setText(countOrderInfoQuery.getDriverCompany());
			((TextView) view.findViewById(R.id.tvCenter3)).setText(String.valueOf(countOrderInfoQuery.getOrders()));

			holder.viewWrap.addView(view);
		}
	}

	@Override
	public int getItemCount() {
		return list.size();
	}


	/**
	 * RecyclerView,item中的点击事件
	 */
	public void setOnItemDeleteClickListener(DataAnalysisOrderAdapter.onItemDeleteListener mOnItemDeleteListener) {
		this.mOnItemDeleteListener = mOnItemDeleteListener;
	}

	public interface onItemDeleteListener {
		void onDeleteClick(String time, int position);
	}

	/**
	 * Finds the container and the four header views once per holder, so rebinding only sets their
	 * contents.
	 */
	class MyViewHolder extends RecyclerView.ViewHolder {
		LinearLayout    viewWrap;
		TextViewPlus            tvDate;
		TextView        tvBottom1;
		TextView        tvBottom2;
		TextView        tvBottom3;
		MyViewHolder(View view) {
			super(view);
			viewWrap = view.findViewById(R.id.viewWrap);
			tvDate = view.findViewById(R.id.tvDate);
			tvBottom1 = view.findViewById(R.id.tvBottom1);
			tvBottom2 = view.findViewById(R.id.tvBottom2);
			tvBottom3 = view.findViewById(R.id.tvBottom3);
		}
	}

}
