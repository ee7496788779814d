/*
 * Lists demand orders for the user to pick from. Each row is bound the same way as in the demand
 * list adapter: place, cargo, vehicle, creator, date, clamped counts, price, payment icon and a
 * three-part status badge coloured green only for finished orders. This version uses the
 * item_my_demand_choose layout. Its holder trims the root padding, reveals the price view, and
 * wires a confirm button. That button reports through the same listener as a row tap.
 */
package com.constructor.downcc.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.constructor.downcc.R;
import com.constructor.downcc.entity.response.DemandBean;
import com.constructor.downcc.util.TimeUtil;

import java.util.List;

public class MyDemandChooseAdapter extends RecyclerView.Adapter<MyDemandChooseAdapter.MyViewHolder> {

    /**
     * Optional callback shared by the row tap and the tvSure button; while it is null, both do
     * nothing.
     */
    private onItemDeleteListener mOnItemDeleteListener;
    private List<DemandBean> list;
    private Context context;
    private LayoutInflater layoutInflater;

    public MyDemandChooseAdapter(Context context, List<DemandBean> list) {
        this.context = context;
        this.list = list;
        this.layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.item_my_demand_choose, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        // Requires position to be within list; every view is rewritten on each bind so a recycled
        // holder shows the current item.
        DemandBean demandBean = list.get(position);
        holder.tv_zhuanghuo.setText(demandBean.getLoadPlaceName());
        holder.tv_xiehuo.setText(demandBean.getUnloadPlaceName());
        holder.tv_gongdi.setText(demandBean.getWorkPlaceName());
        holder.tv_huowu.setText(demandBean.getCargoName());
        holder.tv_chexing.setText(demandBean.getMotorcycleName());
        holder.tv_people.setText(demandBean.getUserName());
        holder.tv_time.setText(TimeUtil.getTimeFormat(demandBean.getCreateTime(), "yyyy-MM-dd"));
        holder.tv_zhuanghuo_address.setText(demandBean.getLoadPlaceAddress());
        holder.tv_xiehuo_address.setText(demandBean.getUnloadPlaceAddress());
        // Negative counts show as 0, so -2 shows as 0. The empty-string prefix makes the int text
        // rather than a resource id for setText.
        holder.tv_number_weilichang.setText("" + Math.max(0, demandBean.getNotLeave()));
        holder.tv_number_shengyu.setText("" + Math.max(0, demandBean.getCanReceiveOrder()));
        holder.tv_price.setText("" + demandBean.getFreightRates());
        // isMoneyNow values 1 and 2 pick the icon; other values leave the image from the holder's
        // previous bind.
        switch (demandBean.getIsMoneyNow()) {
            case 1:
                holder.iv_pay_order.setImageResource(R.mipmap.ic_xianjie);
                break;
            case 2:
                holder.iv_pay_order.setImageResource(R.mipmap.ic_jizhang);
                break;
        }

        holder.tv_demand_state.setVisibility(View.VISIBLE);
        StringBuilder string_demand_state = new StringBuilder();

        // The badge reads invoice-order status-pay status. For example, a finished, paid order
        // reads invoice-已完成-已支付.
        string_demand_state.append(DemandBean.getMoneyInvoice(demandBean) + "-");

        // Red is reset on every bind so a recycled holder does not keep the green of a finished
        // order. The background is the same hue at low alpha.
        holder.tv_demand_state.setTextColor(Color.parseColor("#FF3B30"));
        holder.tv_demand_state.setBackgroundColor(Color.parseColor("#30FF3B30"));
        
        
        // Only status 3 switches to green; statuses outside 1 to 3 fall through to the 已拒绝 label.
        if (demandBean.getRequireStatus() == 3) { //需求单状态，1进行中，2已暂停，3已完成
            string_demand_state.append("已完成");
            holder.tv_demand_state.setTextColor(Color.parseColor("#4CBE14"));
            holder.tv_demand_state.setBackgroundColor(Color.parseColor("#304CBE14"));
        } else if (demandBean.getRequireStatus() == 2) {
            string_demand_state.append("已暂停");
        } else if (demandBean.getRequireStatus() == 1) {
            string_demand_state.append("进行中");
        } else {
            string_demand_state.append("已拒绝");
        }

        string_demand_state.append("-");
        // Pay statuses 0 to 3 add a label; other values leave the badge ending in a bare dash.
        if (demandBean.getPayStatus() == 0) {
            string_demand_state.append("无需预付");
        } else if (demandBean.getPayStatus() == 1) {
            string_demand_state.append("待支付");
        } else if (demandBean.getPayStatus() == 2) {
            string_demand_state.append("已支付");
        } else if (demandBean.getPayStatus() == 3) {
            string_demand_state.append("已拒绝");
        }
        holder.tv_demand_state.setText(string_demand_state.toString());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        LinearLayout llDemandRoot;
        TextView tv_demand_state;
        ImageView iv_pay_order;
        TextView tv_zhuanghuo;
        TextView tv_xiehuo;
        TextView tv_gongdi;
        TextView tv_huowu;
        TextView tv_chexing;
        TextView tv_people;
        TextView tv_time;
        TextView tv_zhuanghuo_address;
        TextView tv_xiehuo_address;
        TextView tv_number_weilichang;
        TextView tv_number_shengyu;
        TextView tv_price;
        TextView tvSure;

        MyViewHolder(View itemView) {
            super(itemView);
            llDemandRoot = itemView.findViewById(R.id.llDemandRoot);
            // Converts 10dp to pixels for the screen density, so density 2.0 gives 20px. The top
            // padding is set to zero while the other three sides get this value.
            int paddingSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, llDemandRoot.getResources().getDisplayMetrics());
            // Set once per holder, so the padding stays when the holder is recycled.
            llDemandRoot.setPadding(paddingSize, 0, paddingSize, paddingSize);
            tv_demand_state = itemView.findViewById(R.id.tv_demand_state);
            iv_pay_order = itemView.findViewById(R.id.iv_pay_order);
            tv_zhuanghuo = itemView.findViewById(R.id.tv_zhuanghuo);
            tv_xiehuo = itemView.findViewById(R.id.tv_xiehuo);
            tv_gongdi = itemView.findViewById(R.id.tv_gongdi);
            tv_huowu = itemView.findViewById(R.id.tv_huowu);
            tv_chexing = itemView.findViewById(R.id.tv_chexing);
            tv_people = itemView.findViewById(R.id.tv_people);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_zhuanghuo_address = itemView.findViewById(R.id.tv_zhuanghuo_address);
            tv_xiehuo_address = itemView.findViewById(R.id.tv_xiehuo_address);
            tv_number_weilichang = itemView.findViewById(R.id.tv_number_weilichang);
            tv_number_shengyu = itemView.findViewById(R.id.tv_number_shengyu);
            tv_price = itemView.findViewById(R.id.tv_price);
            tvSure = itemView.findViewById(R.id.tvSure);
            // The price view starts out in some other state in the layout, and is made visible for
            // every row of this list.
            itemView.findViewById(R.id.viewPrice).setVisibility(View.VISIBLE);
            // getLayoutPosition() is read at tap time, so the reported index matches the row even
            // after items move.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemDeleteListener != null) {
                        mOnItemDeleteListener.onDeleteClick(getLayoutPosition());
                    }
                }
            });
            // tvSure sends the same position through the same callback as a row tap, so the
            // listener cannot tell the two apart. A tap on tvSure is taken by tvSure and does not
            // also trigger the row listener.
            tvSure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemDeleteListener != null) {
                        mOnItemDeleteListener.onDeleteClick(getLayoutPosition());
                    }
                }
            });
        }
    }

    /**
     * Replaces any earlier listener for both the row and the tvSure button; passing null disables
     * both.
     */
    public void setOnItemDeleteClickListener(onItemDeleteListener mOnItemDeleteListener) {
        this.mOnItemDeleteListener = mOnItemDeleteListener;
    }

    /**
     * onDeleteClick is used here for choosing a row, fired by a row tap or the tvSure button.
     */
    public interface onItemDeleteListener {
        void onDeleteClick(int pos);
    }
}
