/*
 * Shows announcements from one source in rows, and every row carries the same publisher label
 * because the constructor chooses it once. Rows are built from the caller's list without copying.
 * Taps are passed out by layout position through a single listener that can be set at any time.
 */
package com.constructor.downcc.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.constructor.downcc.R;
import com.constructor.downcc.entity.response.GongGaoBean;

import java.util.List;

/**
 * Announcement rows: who published it (type 1 the system, 2 the company), the title and the time.
 * A tap on a row reports its position.
 */
public class GongGaoAdapter extends RecyclerView.Adapter<GongGaoAdapter.MyViewHolder> {
    private final List<GongGaoBean> list;
    private final LayoutInflater layoutInflater;
    private final String publisher;
    private onItemDeleteListener mOnItemDeleteListener;

    public GongGaoAdapter(Context context, List<GongGaoBean> list, int type) {
        this.list = list;
        this.layoutInflater = LayoutInflater.from(context);
        // Any type other than 1 gets the company label, for example 2, 0 or 5.
        this.publisher = type == 1 ? "系统管理员" : "企业管理员";
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(layoutInflater.inflate(R.layout.item_gonggao, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        GongGaoBean bean = list.get(position);
        // Every row shows the same publisher; the bean's own fields supply only the title and the
        // time.
        holder.tv_type.setText(publisher);
        holder.tv_title.setText(bean.getTitle());
        holder.tv_time.setText(bean.getCreateTime());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_type, tv_title, tv_time;

        MyViewHolder(View itemView) {
            super(itemView);
            tv_type = itemView.findViewById(R.id.tv_type);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_time = itemView.findViewById(R.id.tv_time);
            // Attached once per holder; getLayoutPosition is read at tap time, so a recycled
            // holder reports its current row.
            itemView.setOnClickListener(v -> {
                if (mOnItemDeleteListener != null) {
                    mOnItemDeleteListener.onDeleteClick(getLayoutPosition());
                }
            });
        }
    }

    public interface onItemDeleteListener {
        void onDeleteClick(int i);
    }

    /**
     * Can be set after the holders exist, because the click lambda reads this field on every tap;
     * setting null turns taps off.
     */
    public void setOnItemDeleteClickListener(onItemDeleteListener mOnItemDeleteListener) {
        this.mOnItemDeleteListener = mOnItemDeleteListener;
    }
}
