/*
 * Binds fleet-level statistics into a RecyclerView. Each item shows a company name and an order
 * total, followed by one nested row per detail entry giving cargo name, unload place and orders.
 * Each bind clears the item's container and inflates rows from the detail list in order,
 * alternating their background. A delete listener can be registered and is kept in a field.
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

import com.constructor.downcc.R;
import com.constructor.downcc.entity.CountMotorcadeInfoQuery;
import com.constructor.downcc.entity.CountMotorcadeQuery;
import com.constructor.downcc.entity.response.LoginEntity;
import com.constructor.downcc.widget.TextViewPlus;

import java.util.List;

public class DataAnalysisMotorcadeAdapter extends RecyclerView.Adapter<DataAnalysisMotorcadeAdapter.MyViewHolder> {

	private Context                         context;
	private LayoutInflater                  layoutInflater;
	/**
	 * Stored as given; getItemCount reports its size, so the caller must notify the adapter after
	 * changing the list.
	 */
	private List<CountMotorcadeQuery>    list;
	private ProgressDialog                  progressDialog;
	private onItemDeleteListener            mOnItemDeleteListener;
	private LoginEntity                     loginEntity;
	private String                          orderType;

	public DataAnalysisMotorcadeAdapter(Context context, List<CountMotorcadeQuery> list, String orderType) {
		this.context = context;
		this.list = list;
		this.orderType = orderType;

		layoutInflater = LayoutInflater.from(context);
		progressDialog = new ProgressDialog(context);
	}

	@NonNull
	@Override
	public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		// The parent supplies the layout parameters, while attaching the view is left to
		// RecyclerView.
		View view = layoutInflater.inflate(R.layout.item_data_analysis_motorcade, parent, false);
		return new MyViewHolder(view);
	}

	@Override
	public void onBindViewHolder(final @NonNull MyViewHolder holder, int position) {

		final CountMotorcadeQuery countMotorcadeQuery = list.get(position);

		holder.tvDate.setText(countMotorcadeQuery.getCompany());
		holder.tvBottom3.setText(String.valueOf(countMotorcadeQuery.getOrders()));

		// Clearing first keeps a recycled holder from still showing rows of the item it held
		// before.
		holder.viewWrap.removeAllViews();
		// The list size is read once before the loop starts; a null detail list would throw a
		// NullPointerException here.
		for (int i = 0, count = countMotorcadeQuery.getCountMotorcadeInfoQueryList().size(); i < count; i++) {
			CountMotorcadeInfoQuery countMotorcadeInfoQuery = countMotorcadeQuery.getCountMotorcadeInfoQueryList().get(i);
			// No parent is passed, so the row root's XML layout parameters are dropped and the
			// container's defaults apply when the row is added.
			View                    view                    = layoutInflater.inflate(R.layout.item_data_analysis_order_item, null);

			// Index 0 is white and index 1 uses the alternate color, repeating down the list.
			view.setBackgroundResource(i % 2 == 0 ? R.color.white : R.color.colorStyleBack2);
			((TextView) view.findViewById(R.id.tvCenter1)).setText(countMotorcadeInfoQuery.getCargoName());
			((TextView) view.findViewById(R.id.tvCenter2)).setText(countMotorcadeInfoQuery.getUnloadPlaceName());
			((TextView) view.findViewById(R.id.tvCenter3)).setText(String.valueOf(countMotorcadeInfoQuery.getOrders()));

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
	public void setOnItemDeleteClickListener(DataAnalysisMotorcadeAdapter.onItemDeleteListener mOnItemDeleteListener) {
		this.mOnItemDeleteListener = mOnItemDeleteListener;
	}

	public interface onItemDeleteListener {
		void onDeleteClick(String time, int position);
	}

	/**
	 * tvDate is a TextViewPlus here but only receives plain text through setText.
	 */
	class MyViewHolder extends RecyclerView.ViewHolder {
		LinearLayout    viewWrap;
		TextViewPlus    tvDate;
		TextView        tvBottom3;
		MyViewHolder(View view) {
			super(view);
			viewWrap = view.findViewById(R.id.viewWrap);
			tvDate = view.findViewById(R.id.tvDate);
			tvBottom3 = view.findViewById(R.id.tvBottom3);
		}
	}

}
