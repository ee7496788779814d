/*
 * Lists area names and highlights at most one of them: the one whose position equals
 * selectedIndex. A tap on a row reports its layout position through onItemDeleteListener. The
 * owner can then call setSelectedIndex, which redraws every row so the old highlight is cleared
 * and the new one applied.
 */
package com.constructor.downcc.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.constructor.downcc.R;
import com.constructor.downcc.entity.response.AreaBean;

import java.util.List;

public class AreaAdapter extends RecyclerView.Adapter<AreaAdapter.ViewHolder> {
    protected Context context;
    protected List<AreaBean> mDatas;
    protected LayoutInflater mInflater;
    private AreaAdapter.onItemDeleteListener mOnItemDeleteListener;
    /**
     * -1 matches no position, so no row is highlighted until setSelectedIndex is called.
     */
    private int selectedIndex = -1;

    public AreaAdapter(Context context, List<AreaBean> mDatas) {
        this.context = context;
        this.mDatas = mDatas;
        mInflater = LayoutInflater.from(context);
    }

    public List<AreaBean> getDatas() {
        return mDatas;
    }

    /**
     * Replaces the list without notifying the adapter, so the caller must refresh it. It returns
     * this so calls can be chained.
     */
    public AreaAdapter setDatas(List<AreaBean> mDatas) {
        this.mDatas = mDatas;
        return this;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.item_city_area, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        AreaBean data = mDatas.get(position);
        holder.tv_area.setText(data.getName());
        // Both branches set a color because recycled views keep their last one. For example, with
        // selectedIndex 2, row 2 gets the highlight color and every other row gets the default.
        if (selectedIndex == position) {
            holder.tv_area.setTextColor(context.getResources().getColor(R.color.color_3CBEA0));
        } else {
            holder.tv_area.setTextColor(context.getResources().getColor(R.color.color_0C0C0C));
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be created before data arrives.
        return mDatas != null ? mDatas.size() : 0;
    }

    public void setSelectedIndex(int ind) {
        selectedIndex = ind;
        // A full rebind is needed because the previously highlighted row must be repainted too.
        notifyDataSetChanged();
    }

    public interface onItemDeleteListener {
        public void onDeleteClick(int i);
    }

    public void setOnItemDeleteClickListener(onItemDeleteListener mOnItemDeleteListener) {
        this.mOnItemDeleteListener = mOnItemDeleteListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_area;
        View content;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_area = itemView.findViewById(R.id.tv_area);
            content = itemView.findViewById(R.id.content);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemDeleteListener != null) {
                        mOnItemDeleteListener.onDeleteClick(getLayoutPosition());
                    }
                }
            });
        }
    }

}
