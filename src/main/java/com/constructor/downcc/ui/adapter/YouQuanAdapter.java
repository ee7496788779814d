/*
 * Shows a list of YouQuanBean entries as cards, each with a ticket count and a price, and
 * highlights one row as selected. A row click does not change the highlight itself: it passes the
 * row's position to the registered onItemDeleteListener. The caller then calls setSelectedIndex,
 * which rebinds every row so the pressed background moves to the new row. The list is the caller's
 * own instance and is read in place on each bind.
 */
package com.constructor.downcc.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.constructor.downcc.R;
import com.constructor.downcc.entity.response.YouQuanBean;

import java.util.List;

/**
 * 选择充值金额
 */
public class YouQuanAdapter extends RecyclerView.Adapter<YouQuanAdapter.MyViewHolder> {


    /**
     * -1 means no row is highlighted, because no adapter position is ever negative.
     */
    private int selectedIndex = -1;
    private Context context;
    private LayoutInflater layoutInflater;
    private onItemDeleteListener mOnItemDeleteListener;
    private List<YouQuanBean> list;

    public YouQuanAdapter(Context context, List<YouQuanBean> list) {
        this.context = context;
        this.list = list;
        layoutInflater = LayoutInflater.from(context);

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.item_youquan, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        // Both branches set the background and both text colours. A recycled holder keeps the
        // styling of the row it showed last, so an else branch that styled less would leave stale
        // highlights.
        if (selectedIndex == position) {
            holder.ll_root.setBackgroundResource(R.mipmap.bg_chongzhi_press);
            holder.tv_price.setTextColor(context.getResources().getColor(R.color.white));
            holder.tv_number.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            holder.ll_root.setBackgroundResource(R.mipmap.bg_chongzhi);
            holder.tv_price.setTextColor(context.getResources().getColor(R.color.color_0C0C0C));
            holder.tv_number.setTextColor(context.getResources().getColor(R.color.color_0C0C0C));

        }
        // For a bean with ticket 10 and money 100 this shows "10券" and "¥100".
        holder.tv_number.setText(list.get(position).getTicket() + "券");
        holder.tv_price.setText("¥" + list.get(position).getMoney());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tv_price;
        TextView tv_number;
        LinearLayout ll_root;

        MyViewHolder(View view) {
            super(view);
            ll_root = view.findViewById(R.id.ll_root);
            tv_price = view.findViewById(R.id.tv_price);
            tv_number = view.findViewById(R.id.tv_number);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener registered, a click does nothing. getLayoutPosition gives
                    // the row's position in the current layout, and the caller uses it to index
                    // the same list.
                    if (null != mOnItemDeleteListener) {

                        mOnItemDeleteListener.onDeleteClick(getLayoutPosition());
                    }
                }
            });

        }
    }

    public void setSelectedIndex(int position) {
        this.selectedIndex = position;
        // A full refresh is used because both the old and the new selected rows must be redrawn.
        notifyDataSetChanged();
    }

    public interface onItemDeleteListener {
        void onDeleteClick(int i);
    }

    public void setOnItemDeleteClickListener(onItemDeleteListener mOnItemDeleteListener) {
        this.mOnItemDeleteListener = mOnItemDeleteListener;
    }
}
