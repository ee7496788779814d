/*
 * Turns a list of ShareAccountInfo records into rows showing remark, balance after the
 * transaction, transaction id, time and a signed amount. The list is the caller's own object, kept
 * by reference, so the caller changes it and then calls notifyDataSetChanged. Row clicks are
 * passed to an optional OnItemListener together with the row index.
 */
package com.constructor.downcc.ui.activity.wallet;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.constructor.downcc.R;
import com.constructor.downcc.entity.shareaccount.ShareAccountInfo;

import java.util.List;

public class ConsumeListAdapter extends RecyclerView.Adapter<ConsumeListAdapter.MyViewHolder> {
    private  int type;
    private Context context;
    private LayoutInflater layoutInflater;

    private List<ShareAccountInfo> list;

    public ConsumeListAdapter(Context context, List<ShareAccountInfo> list,int type) {
        this.context = context;
        this.list = list;
        this.type = type;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(layoutInflater.inflate(R.layout.item_consume_list_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        ShareAccountInfo shareAccountInfo = list.get(position);
        holder.tv1.setText(shareAccountInfo.getRemark());
        // Rounded to two decimals, e.g. 88.5 gives "余额：88.50".
        String balance = String.format("%.2f", shareAccountInfo.getAfterAmount());
        holder.tv2.setText("余额："+balance);
        holder.tv3.setText("交易号："+shareAccountInfo.getId());
        holder.tv4.setText(shareAccountInfo.getCreateTime());

        String amount = String.format("%.2f", shareAccountInfo.getAmount());
        // The operate string becomes the sign in front of the amount, e.g. "-" and 20 give
        // "-20.00". Only "+" uses colorStyle; "-", an empty string or anything else shows in red.
        holder.tv5.setText(shareAccountInfo.getOperate()+amount);
        holder.tv5.setTextColor("+".equals(shareAccountInfo.getOperate())?context.getResources().getColor(R.color.colorStyle):Color.RED);


        // Each bind attaches a new listener that captures this row's position and reports it with
        // type "item"; nothing happens if no listener is set.
        holder.ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemListener != null){
                    mOnItemListener.onClickListener("item",position);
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
        TextView tv1,tv2,tv3,tv4,tv5;
        MyViewHolder(View itemView) {
            super(itemView);
            ll_root = itemView.findViewById(R.id.ll_root);
            tv1 =  itemView.findViewById(R.id.tv1);
            tv2 =  itemView.findViewById(R.id.tv2);
            tv3 =  itemView.findViewById(R.id.tv3);
            tv4 =  itemView.findViewById(R.id.tv4);
            tv5 =  itemView.findViewById(R.id.tv5);
        }
    }
    /**
     * Callback for row clicks; type is "item" for every click this adapter reports.
     */
    public interface OnItemListener{
        void onClickListener(String type, int position);
    }
    private OnItemListener mOnItemListener;
    public void setOnItemListener(OnItemListener mOnItemListener){
        this.mOnItemListener = mOnItemListener;
    }
}
