/*
 * Binds per-day card statistics into a RecyclerView. Each item shows a month-day date and three
 * totals, followed by a nested table built in onBindViewHolder. The item's group type decides
 * which of its two detail lists feeds that table, and each table row holds two entries side by
 * side. The holder caches the header views, while nested rows are inflated again on every bind
 * into the cleared container. A delete listener can be registered and is kept in a field.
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
import com.constructor.downcc.entity.CountCardInfoQuery;
import com.constructor.downcc.entity.CountCardQuery;
import com.constructor.downcc.entity.CountCardTimeInfoQuery;
import com.constructor.downcc.entity.response.LoginEntity;
import com.constructor.downcc.widget.TextViewPlus;

import java.util.List;

public class DataAnalysisCardAdapter extends RecyclerView.Adapter<DataAnalysisCardAdapter.MyViewHolder> {

	private Context                 context;
	private LayoutInflater          layoutInflater;
	/**
	 * Backing data, kept by reference as passed in; getItemCount and onBindViewHolder both read
	 * it, so changes to the caller's list show only after the adapter is notified.
	 */
	private List<CountCardQuery>    list;
	private ProgressDialog          progressDialog;
	private onItemDeleteListener    mOnItemDeleteListener;
	private LoginEntity             loginEntity;
	private String                  orderType;

	public DataAnalysisCardAdapter(Context context, List<CountCardQuery> list, String orderType) {
		this.context = context;
		this.list = list;
		this.orderType = orderType;

		layoutInflater = LayoutInflater.from(context);
		progressDialog = new ProgressDialog(context);
	}

	@NonNull
	@Override
	public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		// The parent supplies the layout parameters, but the view is not attached here because
		// RecyclerView attaches the item itself.
		View view = layoutInflater.inflate(R.layout.item_data_analysis_card, parent, false);
		return new MyViewHolder(view);
	}

	@Override
	public void onBindViewHolder(final @NonNull MyViewHolder holder, int position) {

		CountCardQuery countCardQuery = list.get(position);

		// The date string is parsed with Hutool and shown as month and day only, so the year does
		// not appear in the header.
		holder.tvDate.setText(DateUtil.format(DateUtil.parseDate(countCardQuery.getCdate()), "MM月dd日"));
		holder.tvBottom1.setText(String.valueOf(countCardQuery.getMotorcadeCount()));
		holder.tvBottom2.setText(String.valueOf(countCardQuery.getCars()));
		holder.tvBottom3.setText(String.valueOf(countCardQuery.getOrders()));

		// Holders are reused, so rows left over from the item previously bound here must be
		// removed before new ones are added.
		holder.viewWrap.removeAllViews();

		// Two entries per row: left column holds the even index, right column the following one
		if (countCardQuery.getGroupType() == 0) {
			// The row count is half the list size rounded up: 5 entries give (5+1)/2 = 3 rows,
			// with the last row holding only index 4. An empty list gives 0 rows.
			for (int i = 0, count = (countCardQuery.getCountCardInfoQueryList().size() + 1) / 2; i < count; i++) {

				// The left entry sits at index i*2 and is labelled i*2+1, so row 1 shows entries
				// numbered 3 and 4.
				CountCardInfoQuery countCardInfoQuery1 = countCardQuery.getCountCardInfoQueryList().get(i * 2);
				// Inflated without a parent, so the root's XML layout parameters are not applied
				// and addView uses the container's defaults.
				View               view1               = layoutInflater.inflate(R.layout.item_data_analysis_card_item, null);

				// Shading follows the row number, not the entry index: row 0 is white, row 1 uses
				// the alternate color, and so on.
				view1.setBackgroundResource(i % 2 == 0 ? R.color.white : R.color.colorStyleBack2);
				((TextView) view1.findViewById(R.id.tv1_1)).setText(String.valueOf(i * 2 + 1));
				((TextView) view1.findViewById(R.id.tv1_2)).setText(countCardInfoQuery1.getLicensePlateNumber());
				((TextView) view1.findViewById(R.id.tv1_3)).setText(String.valueOf(countCardInfoQuery1.getOrders()));


				// With an odd count, the last row's second lookup runs past the end. The exception
				// is caught and logged, the entry stays null, and all three right-hand cells are
				// set to empty text.
				CountCardInfoQuery countCardInfoQuery2 = null;
				try {
					countCardInfoQuery2 = countCardQuery.getCountCardInfoQueryList().get(i * 2 + 1);
				} catch (Exception e) {
					e.printStackTrace();
				}
				((TextView) view1.findViewById(R.id.tv2_1)).setText(countCardInfoQuery2 == null ? "" : String.valueOf(i * 2 + 2));
				((TextView) view1.findViewById(R.id.tv2_2)).setText(countCardInfoQuery2 == null ? "" : countCardInfoQuery2.getLicensePlateNumber());
				((TextView) view1.findViewById(R.id.tv2_3)).setText(countCardInfoQuery2 == null ? "" : String.valueOf(countCardInfoQuery2.getOrders()));

				holder.viewWrap.addView(view1);
			}
		} else if (countCardQuery.getGroupType() == 1) {
			// Group type 1 builds the same two-column table from the time-based list. Any other
			// group type leaves the container empty.
			for (int i = 0, count = (countCardQuery.getCountCardTimeInfoQueryList().size() + 1) / 2; i < count; i++) {

				CountCardTimeInfoQuery countCardTimeInfoQuery1 = countCardQuery.getCountCardTimeInfoQueryList().get(i * 2);
				View                   view1                   = layoutInflater.inflate(R.layout.item_data_analysis_card_item, null);

				view1.setBackgroundResource(i % 2 == 0 ? R.color.white : R.color.colorStyleBack2);
				((TextView) view1.findViewById(R.id.tv1_1)).setText(String.valueOf(i * 2 + 1));
				((TextView) view1.findViewById(R.id.tv1_2)).setText(countCardTimeInfoQuery1.getLicensePlateNumber());
				((TextView) view1.findViewById(R.id.tv1_3)).setText(String.valueOf(countCardTimeInfoQuery1.getOrders()));


				CountCardTimeInfoQuery countCardTimeInfoQuery2 = null;
				try {
					countCardTimeInfoQuery2 = countCardQuery.getCountCardTimeInfoQueryList().get(i * 2 + 1);
				} catch (Exception e) {
					e.printStackTrace();
				}
				((TextView) view1.findViewById(R.id.tv2_1)).setText(countCardTimeInfoQuery2 == null ? "" : String.valueOf(i * 2 + 2));
				((TextView) view1.findViewById(R.id.tv2_2)).setText(countCardTimeInfoQuery2 == null ? "" : countCardTimeInfoQuery2.getLicensePlateNumber());
				((TextView) view1.findViewById(R.id.tv2_3)).setText(countCardTimeInfoQuery2 == null ? "" : String.valueOf(countCardTimeInfoQuery2.getOrders()));

				holder.viewWrap.addView(view1);
			}
		}
	}

	@Override
	public int getItemCount() {
		return list.size();
	}


	/**
	 * RecyclerView,item中的点击事件
	 */
	public void setOnItemDeleteClickListener(DataAnalysisCardAdapter.onItemDeleteListener mOnItemDeleteListener) {
		this.mOnItemDeleteListener = mOnItemDeleteListener;
	}

	public interface onItemDeleteListener {
		void onDeleteClick(String time, int position);
	}

	/**
	 * Looks up the header views once per holder, so each bind only sets text and rebuilds the
	 * nested rows.
	 */
	class MyViewHolder extends RecyclerView.ViewHolder {
		LinearLayout    viewWrap;
		TextViewPlus    tvDate;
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
