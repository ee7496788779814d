/*
 * Lists demand orders in item_my_demand rows, filling each row from a DemandBean: places and
 * addresses, cargo, vehicle type, creator, creation date, counts, price and a payment icon. Each
 * bind also builds a status badge from three parts joined by dashes: the invoice text from
 * DemandBean.getMoneyInvoice, the order status and the payment status. The badge is coloured green
 * for finished orders and red for all others. Row taps go to an optional listener with the row's
 * layout position.
 */
package com.constructor.downcc.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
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

public class MyDemandAdapter extends RecyclerView.Adapter<MyDemandAdapter.MyViewHolder> {

    /**
     * Optional callback; while it is null, row taps are ignored.
     */
    private onItemDeleteListener mOnItemDeleteListener;
    private List<DemandBean> list;
    private Context context;
    private LayoutInflater layoutInflater;

    public MyDemandAdapter(Context context, List<DemandBean> list) {
        this.context = context;
        this.list = list;
        this.layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.item_my_demand, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        // Every view is set on every bind so a recycled holder shows the current item; the only
        // gaps are switch values with no matching case.
        DemandBean demandBean = list.get(position);
        holder.tv_zhuanghuo.setText(demandBean.getLoadPlaceName());
        holder.tv_xiehuo.setText(demandBean.getUnloadPlaceName());
        holder.tv_gongdi.setText(demandBean.getWorkPlaceName());
        holder.tv_huowu.setText(demandBean.getCargoName());
        holder.tv_chexing.setText(demandBean.getMotorcycleName());
        holder.tv_people.setText(demandBean.getUserName());
        // The creation time is formatted with a date-only pattern, so the time of day is dropped.
        holder.tv_time.setText(TimeUtil.getTimeFormat(demandBean.getCreateTime(), "yyyy-MM-dd"));
        holder.tv_zhuanghuo_address.setText(demandBean.getLoadPlaceAddress());
        holder.tv_xiehuo_address.setText(demandBean.getUnloadPlaceAddress());
        // Negative counts are clamped to zero, so -3 shows as 0. The empty-string prefix turns the
        // int into text, because setText(int) would treat the number as a resource id.
        holder.tv_number_weilichang.setText("" + Math.max(0, demandBean.getNotLeave()));
        holder.tv_number_shengyu.setText("" + Math.max(0, demandBean.getCanReceiveOrder()));
        holder.tv_price.setText("" + demandBean.getFreightRates());
        // isMoneyNow values 1 and 2 pick the icon; any other value leaves the image from the
        // holder's previous bind.
        switch (demandBean.getIsMoneyNow()) {
            case 1:
                holder.iv_pay_order.setImageResource(R.mipmap.ic_xianjie);
                break;
            case 2:
                holder.iv_pay_order.setImageResource(R.mipmap.ic_jizhang);
                break;
        }

        // Visibility is set on every bind, so a recycled view is shown even if it was hidden
        // elsewhere.
        holder.tv_demand_state.setVisibility(View.VISIBLE);
        StringBuilder string_demand_state = new StringBuilder();

        // The badge begins with the invoice text and a dash. For example, an ongoing order
        // awaiting payment reads invoice-进行中-待支付.
        string_demand_state.append(DemandBean.getMoneyInvoice(demandBean) + "-");

        // Red is applied on every bind as the default, so a recycled holder that last showed a
        // finished order loses its green. The background is the same red at low alpha.
        holder.tv_demand_state.setTextColor(Color.parseColor("#FF3B30"));
        holder.tv_demand_state.setBackgroundColor(Color.parseColor("#30FF3B30"));
        
        
        // Only status 3 turns the badge green; any status outside 1 to 3 is labelled 已拒绝.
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
        // Pay statuses 0 to 3 each add a label; any other value leaves the badge ending in a bare
        // dash.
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
        LinearLayout ll_root;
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

        MyViewHolder(View itemView) {
            super(itemView);
            ll_root = itemView.findViewById(R.id.ll_root);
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
            // getLayoutPosition() is read at tap time, so the reported index still matches the row
            // after items move.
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

    /**
     * Replaces any earlier listener; passing null stops tap reports.
     */
    public void setOnItemDeleteClickListener(onItemDeleteListener mOnItemDeleteListener) {
        this.mOnItemDeleteListener = mOnItemDeleteListener;
    }

    /**
     * Despite its name, onDeleteClick fires for a tap anywhere on the row.
     */
    public interface onItemDeleteListener {
        void onDeleteClick(int pos);
    }
}
