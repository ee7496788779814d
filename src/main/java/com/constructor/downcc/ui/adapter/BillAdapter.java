/*
 * Renders bill entries, choosing each row's label, amount color, pay icon and status text from
 * nested codes: first type, then recharge type, then pay type and recharge status. Type 1 covers
 * the recharge entries, whose amount is drawn in color_0C0C0C. Type 2 is the business-posting
 * expense, drawn in color_FF6010. Every non-null row also shows its pay number and creation time,
 * and a row tap reports its layout position to the listener.
 */
package com.constructor.downcc.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.constructor.downcc.R;
import com.constructor.downcc.entity.response.BillBean;

import java.util.List;

public class BillAdapter extends RecyclerView.Adapter<BillAdapter.MyViewHolder> {

    private Context context;
    private List<BillBean> list;
    private LayoutInflater layoutInflater;
    private onItemDeleteListener mOnItemDeleteListener;

    public BillAdapter(Context context, List<BillBean> list) {
        this.context = context;
        this.list = list;
        layoutInflater = LayoutInflater.from(context);

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.item_bill, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        BillBean billBean = list.get(position);
        // A null entry leaves the recycled row's views untouched.
        if(billBean!=null){
            // A recycled row may still hold a personal recharge's icon and state; only it sets them.
            holder.iv_type.setVisibility(View.GONE);
            holder.tv_state.setText("");
            // A null type skips the label, the amount and its color. Only the number and time
            // below are written.
            if (billBean.getType()!=null){
                int type= billBean.getType();
                switch (type){
                    case 1:
                        holder.tv_money.setTextColor(context.getResources().getColor(R.color.color_0C0C0C));
                        // A null or unlisted recharge type sets only the amount color. The name
                        // and amount keep what the view last showed.
                        if (billBean.getRechargeType()!=null){
                            int rechargeType=billBean.getRechargeType();
                            switch (rechargeType){
                                case 1://个人充值
                                    holder.tv_name.setText("个人充值");
                                    // The icon is made visible before the pay type is checked.
                                    // With a null pay type, it stays visible with whatever image
                                    // the view held, and neither the amount nor the status is
                                    // written.
                                    holder.iv_type.setVisibility(View.VISIBLE);
                                    if (billBean.getPayType()!=null){
                                        int payType=billBean.getPayType();
                                        // Pay types other than 1 and 2 keep the image the view
                                        // already had.
                                        switch (payType){
                                            case 1://支付宝
                                                holder.iv_type.setImageResource(R.mipmap.ic_zhifubao);
                                                break;
                                            case 2://微信
                                                holder.iv_type.setImageResource(R.mipmap.ic_weixin);
                                                break;
                                        }
                                        // A null amount clears the amount text and skips the
                                        // status entirely.
                                        if (billBean.getRechargeTicket()==null){
                                            holder.tv_money.setText("");
                                        }else {
                                            if (billBean.getRechargeStatus()!=null){
                                                int rechargeStatus=billBean.getRechargeStatus();
                                                // For example, status 2 with ticket 50 shows the
                                                // success label and "50". Status 1 shows the failure
                                                // label with the amount. Any other status writes
                                                // neither the status nor the amount.
                                                switch (rechargeStatus){
                                                    case 1://失败
                                                        holder.tv_state.setText("交易失败");
                                                        holder.tv_money.setText(""+billBean.getRechargeTicket());
                                                        break;
                                                    case 2://成功
                                                        holder.tv_state.setText("交易成功");
                                                        holder.tv_money.setText(""+billBean.getRechargeTicket());
                                                        break;
                                                }
                                            }else {
                                                // A missing status is shown as failed, but this path
                                                // does not write the amount text.
                                                holder.tv_state.setText("交易失败");
                                            }
                                        }
                                    }
                                    break;
                                case 2://系统赠送
                                    holder.tv_name.setText("系统赠送");
                                    if (billBean.getRechargeTicket()==null){
                                        holder.tv_money.setText("");
                                    }else {
                                        holder.tv_money.setText(""+billBean.getRechargeTicket());
                                    }
                                    break;
                                case 3://系统回退
                                    holder.tv_name.setText("系统回退");
                                    if (billBean.getRechargeTicket()==null){
                                        holder.tv_money.setText("");
                                    }else {
                                        holder.tv_money.setText(""+billBean.getRechargeTicket());
                                    }
                                    break;
                            }
                        }
                        break;
                    case 2://发布商情支出
                        holder.tv_name.setText("发布商情支出");
                        // The expense has its own amount color. The amount text follows the same
                        // empty-on-null rule as the recharge branches.
                        holder.tv_money.setTextColor(context.getResources().getColor(R.color.color_FF6010));
                        if (billBean.getRechargeTicket()==null){
                            holder.tv_money.setText("");
                        }else {
                            holder.tv_money.setText(""+billBean.getRechargeTicket());
                        }
                        break;
                }
            }
            // String concatenation writes a null pay number as the text "null".
            holder.tv_number.setText("交易号："+billBean.getPayNum());//交易号
            holder.tv_time.setText(billBean.getCreateTime());//交易时间
        }
    }

    @Override
    public int getItemCount() {
        // The list must not be null; there is no null guard here as there is in AreaAdapter.
        return list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name,tv_number,tv_money,tv_time,tv_state;
        ImageView iv_type,iv_car;
        MyViewHolder(View itemView) {
            super(itemView);
            iv_type=itemView.findViewById(R.id.iv_type);
            iv_car=itemView.findViewById(R.id.iv_car);
            tv_name=itemView.findViewById(R.id.tv_name);
            tv_number=itemView.findViewById(R.id.tv_number);
            tv_money=itemView.findViewById(R.id.tv_money);
            tv_time=itemView.findViewById(R.id.tv_time);
            tv_state=itemView.findViewById(R.id.tv_state);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemDeleteListener != null) {
                        // Whatever the listener's name says, this fires on a tap anywhere on the
                        // row.
                        mOnItemDeleteListener.onDeleteClick(getLayoutPosition());
                    }
                }
            });
        }
    }

    public interface onItemDeleteListener {
        public void onDeleteClick(int i);
    }

    public void setOnItemDeleteClickListener(onItemDeleteListener mOnItemDeleteListener) {
        this.mOnItemDeleteListener = mOnItemDeleteListener;
    }
}
