/*
 * Renders business postings with an audit-status badge, title, type tag, contact, address,
 * description and a remote image. Each bind reads the entry at the given position and makes the
 * badge visible again. A row tap reports the layout position through the single listener.
 */
package com.constructor.downcc.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.constructor.downcc.Constant;
import com.constructor.downcc.R;
import com.constructor.downcc.entity.response.BusinessBean;

import java.util.List;

public class BusinessAdapter extends RecyclerView.Adapter<BusinessAdapter.MyViewHolder> {

    private Context context;
    private List<BusinessBean> list;
    private LayoutInflater layoutInflater;

    private onItemDeleteListener mOnItemDeleteListener;

    private Integer isMe;

    public BusinessAdapter(Context context, List<BusinessBean> list, Integer isMe) {
        this.context = context;
        this.list = list;
        this.isMe = isMe;
        layoutInflater = LayoutInflater.from(context);

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.item_business, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Status codes 1 to 4 pick the pending, published, rejected and delisted badges. Any other
        // code keeps the image the recycled view last had.
        holder.iv_state.setVisibility(View.VISIBLE);
        switch (list.get(position).getAuditStatus()) {
            case 1://待审核
                holder.iv_state.setImageResource(R.mipmap.ic_daishenhe);
                break;
            case 2://已发布
                holder.iv_state.setImageResource(R.mipmap.ic_yifabu);
                break;
            case 3://已驳回
                holder.iv_state.setImageResource(R.mipmap.ic_yijujue);
                break;
            case 4://已下架
                holder.iv_state.setImageResource(R.mipmap.ic_yixiajia);
                break;
        }
        holder.tv_name.setText(list.get(position).getTitle());
        holder.stv_type.setText(list.get(position).getBusinessTypeName());//标签
        holder.tv_people_name.setText(list.get(position).getLinkman());//联系人
        holder.tv_location.setText(list.get(position).getDetailAddress());
        // A null or empty description shows placeholder text instead, so a recycled row never
        // keeps another entry's description.
        if (TextUtils.isEmpty(list.get(position).getDescription())) {
            holder.tv_desc.setText("暂无描述");
        } else {
            holder.tv_desc.setText(list.get(position).getDescription());//商情描述
        }
        // The stored image path is appended to the image host's address. The default image shows
        // while loading, and the request follows the context's lifecycle.
        Glide.with(context)
                .load(Constant.URL_BASE_PIC + list.get(position).getImages())
                .apply(new RequestOptions().placeholder(R.mipmap.ic_moren))
                .into(holder.iv_car);
    }

    @Override
    public int getItemCount() {
        // The list is used as given and must not be null.
        return list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView stv_type, tv_name, tv_desc, tv_people_name, tv_location;
        ImageView iv_state, iv_car;

        MyViewHolder(View itemView) {
            super(itemView);
            stv_type = itemView.findViewById(R.id.stv_type);
            iv_state = itemView.findViewById(R.id.iv_state);
            iv_car = itemView.findViewById(R.id.iv_car);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_desc = itemView.findViewById(R.id.tv_desc);
            tv_people_name = itemView.findViewById(R.id.tv_people_name);
            tv_location = itemView.findViewById(R.id.tv_location);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemDeleteListener != null) {
                        // The position is read at tap time, so it matches the row's current place
                        // in the layout.
                        mOnItemDeleteListener.onDeleteClick(getLayoutPosition());
                    }
                }
            });
        }
    }

    public interface onItemDeleteListener {
        public void onDeleteClick(int i);
    }

    /**
     * Only one listener is kept, and setting another replaces it. Taps before any listener is set
     * are ignored.
     */
    public void setOnItemDeleteClickListener(onItemDeleteListener mOnItemDeleteListener) {
        this.mOnItemDeleteListener = mOnItemDeleteListener;
    }
}
