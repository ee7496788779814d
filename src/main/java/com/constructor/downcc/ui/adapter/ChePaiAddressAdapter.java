package com.constructor.downcc.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.constructor.downcc.R;
import com.constructor.downcc.entity.ChePaiBean;

import java.util.List;

public class ChePaiAddressAdapter extends RecyclerView.Adapter<ChePaiAddressAdapter.MyViewHolder> {

    private Context context;
    private List<ChePaiBean> list;
    private LayoutInflater layoutInflater;

    public ChePaiAddressAdapter(Context context, List<ChePaiBean> list) {
        this.context = context;
        this.list = list;
        this.layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.item_chepai_address, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {

        holder.tvName.setText(list.get(position).getChePai());
        // Hides the divider under the final row only; with 3 items, position 2 gets GONE and
        // positions 0 and 1 get VISIBLE. The else branch restores the divider on a recycled holder
        // that was last before.
        if(position==list.size()-1){
            holder.v.setVisibility(View.GONE);
        } else {
            holder.v.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageButton ibDel;
        TextView tvName;
        View v;

        MyViewHolder(View itemView) {
            super(itemView);
            ibDel=itemView.findViewById(R.id.ibDel);
            tvName=itemView.findViewById(R.id.tvName);
            itemView.setClickable(true);
            v=itemView.findViewById(R.id.v);
            //点击删除
            ibDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener set, taps on the delete button are ignored.
                    if (mOnItemListener!=null){
                        mOnItemListener.onDeleteClick(getLayoutPosition());
                    }
                }
            });
            //点击item详情
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The whole row reports its tap separately from the delete button, through
                    // onItemClick.
                    if (mOnItemListener!=null) {
                        mOnItemListener.onItemClick(getLayoutPosition());
                    }
                }
            });
        }
    }

    /**
     * One listener shared by every holder; holders read this field when clicked, so setting it
     * after the rows exist still takes effect.
     */
    private onItemListener mOnItemListener;
    public void setOnItemListener(onItemListener onItemListener){
        this.mOnItemListener = onItemListener;
    }
    /**
     * onDeleteClick comes from the delete button and onItemClick from the rest of the row, both
     * with the tapped position.
     */
    public interface onItemListener{
        void onDeleteClick(int pos);
        void onItemClick(int pos);
    }

}
