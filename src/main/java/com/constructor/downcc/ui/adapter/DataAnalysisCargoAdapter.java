/*
 * Binds cargo statistics into a RecyclerView. Each item shows a cargo name, its order count with a
 * unit character appended, and one nested row per detail entry giving plate number, unload place
 * and orders. onBindViewHolder clears the nested container and then inflates a fresh row for each
 * detail entry, in list order. A delete listener can be registered and is kept in a field.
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
import com.constructor.downcc.entity.CountCargoInfoQuery;
import com.constructor.downcc.entity.CountCargoQuery;
import com.constructor.downcc.entity.response.LoginEntity;

import java.util.List;

public class DataAnalysisCargoAdapter extends RecyclerView.Adapter<DataAnalysisCargoAdapter.MyViewHolder> {

	private Context                     context;
	private LayoutInflater              layoutInflater;
	/**
	 * Held by reference as passed in; the positions used in binding index straight into it.
	 */
	private List<CountCargoQuery>    list;
	private ProgressDialog              progressDialog;
	private onItemDeleteListener        mOnItemDeleteListener;
	private LoginEntity                 loginEntity;
	private String                      orderType;

	public DataAnalysisCargoAdapter(Context context, List<CountCargoQuery> list, String orderType) {
		this.context = context;
		this.list = list;
		this.orderType = orderType;

		layoutInflater = LayoutInflater.from(context);
		progressDialog = new ProgressDialog(context);
	}

	@NonNull
	@Override
	public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		View view = layoutInflater.inflate(R.layout.item_data_analysis_cargo, parent, false);
		return new MyViewHolder(view);
	}

	@Override
	public void onBindViewHolder(final @NonNull MyViewHolder holder, int position) {

		final CountCargoQuery countCargoQuery = list.get(position);

		holder.tvDate.setText(countCargoQuery.getCargoName());
		// The count is concatenated with a unit character, so this field shows the number followed
		// by that character rather than bare digits.
		holder.tvBottom3.setText(countCargoQuery.getOrders() + "车");

		// Removing old rows first is needed because holders are recycled; otherwise rows from a
		// previously bound item would remain.
		holder.viewWrap.removeAllViews();
		for (int i = 0, count = countCargoQuery.getCountCargoInfoQueryList().size(); i < count; i++) {
			CountCargoInfoQuery countCargoInfoQuery = countCargoQuery.getCountCargoInfoQueryList().get(i);
			// Inflated with no parent, so the root's XML layout parameters are ignored and addView
			// gives the row the container's defaults.
			View                view                = layoutInflater.inflate(R.layout.item_data_analysis_order_item, null);

			// Rows alternate shading by index, starting with white at index 0. An empty detail
			// list adds no rows.
			view.setBackgroundResource(i % 2 == 0 ? R.color.white : R.color.colorStyleBack2);
			((TextView) view.findViewById(R.id.tvCenter1)).setText(countCargoInfoQuery.getLicensePlateNumber());
			((TextView) view.findViewById(R.id.tvCenter2)).setText(countCargoInfoQuery.getUnloadPlaceName());
			((TextView) view.findViewById(R.id.tvCenter3)).setText(String.valueOf(countCargoInfoQuery.getOrders()));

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
	public void setOnItemDeleteClickListener(DataAnalysisCargoAdapter.onItemDeleteListener mOnItemDeleteListener) {
		this.mOnItemDeleteListener = mOnItemDeleteListener;
	}

	public interface onItemDeleteListener {
		void onDeleteClick(String time, int position);
	}

	/**
	 * Only the name, the count and the container are cached; the nested row views are looked up
	 * each time a row is built.
	 */
	class MyViewHolder extends RecyclerView.ViewHolder {
		LinearLayout    viewWrap;
		TextView        tvDate;
		TextView        tvBottom3;
		MyViewHolder(View view) {
			super(view);
			viewWrap = view.findViewById(R.id.viewWrap);
			tvDate = view.findViewById(R.id.tvDate);
			tvBottom3 = view.findViewById(R.id.tvBottom3);
		}
	}

}
