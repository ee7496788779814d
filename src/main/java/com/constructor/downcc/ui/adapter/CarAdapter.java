/*
 * Shows a list of CarBean rows, each with the bean's company text and a checkbox icon, and lets
 * the user toggle a row's selection by tapping it. The check state lives on the beans themselves,
 * so the caller's list holds the current selection after taps, and every bind redraws the icon
 * from that flag.
 */
package com.constructor.downcc.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.constructor.downcc.R;
import com.constructor.downcc.entity.response.CarBean;

import java.util.List;

public class CarAdapter extends RecyclerView.Adapter<CarAdapter.MyViewHolder> {

    private Context context;
    /**
     * Held by reference, so toggles write straight into the caller's beans, and the list's size at
     * each call decides getItemCount.
     */
    private List<CarBean> list;
    private LayoutInflater layoutInflater;

    public CarAdapter(Context context, List<CarBean> list) {
        this.context = context;
        this.list = list;
        this.layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.item_car, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {

        // The bean is captured as final so the listener flips exactly this object; holders are
        // recycled, so each bind replaces the listener with one tied to the new bean.
        final CarBean bean = list.get(position);
        holder.tv_number.setText(bean.getCompany());
        // Both branches set the icon because a recycled holder may still show the previous row's
        // state.
        if (bean.isCheck()) {
            holder.iv_check.setImageResource(R.mipmap.ic_checkbox_press);
        } else {
            holder.iv_check.setImageResource(R.mipmap.ic_checkbox);
        }

        holder.ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the flag in place (false becomes true and back), then redraws only this
                // holder's icon instead of notifying the adapter.
                if(bean.isCheck()){
                    bean.setCheck(false);
                }else{
                    bean.setCheck(true);
                }
                if (bean.isCheck()) {
                    holder.iv_check.setImageResource(R.mipmap.ic_checkbox_press);
                } else {
                    holder.iv_check.setImageResource(R.mipmap.ic_checkbox);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_root;
        TextView tv_number;
        ImageView iv_check;

        MyViewHolder(View itemView) {
            super(itemView);
            ll_root=itemView.findViewById(R.id.ll_root);
            tv_number = itemView.findViewById(R.id.tv_number);
            iv_check = itemView.findViewById(R.id.iv_check);

        }
    }

    private onItemDeleteListener mOnItemDeleteListener;
    public void setOnItemDeleteClickListener(onItemDeleteListener mOnItemDeleteListener){
        this.mOnItemDeleteListener = mOnItemDeleteListener;
    }
    public interface onItemDeleteListener{
        void onDeleteClick(int pos);
    }

}
