/*
 * Binds a list of HandmadeOrder records to RecyclerView rows inflated from item_handmade_order,
 * filling the text fields and choosing which of three action buttons to show. onBindViewHolder
 * sets each button's label from the adapter's type and the order's status fields. A row tap goes
 * straight to the listener, while a button tap goes through handAction, which turns the button's
 * visible label into an action key. Both paths pass the key and the bound position to the single
 * OnItemListener set by setOnItemListener, and a click does nothing while no listener is set.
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
import com.constructor.downcc.entity.request.HandmadeOrder;
import com.constructor.downcc.entity.response.LoginEntity;
import com.constructor.downcc.util.SpUtil;
import com.constructor.downcc.util.XUtil;
import com.coorchice.library.SuperTextView;

import java.util.List;

public class HandMadeOrderAdapter extends RecyclerView.Adapter<HandMadeOrderAdapter.MyViewHolder> {
    private List<HandmadeOrder> list;
    private LayoutInflater layoutInflater;
    private Context context;
    private OnItemListener mOnItemListener;
    /**
     * Fixed at construction; the value 3 gives every row a single upload button, whatever the
     * order's status.
     */
    private int type;


    /**
     * Read once from SpUtil when the adapter is built and not reloaded afterwards.
     */
    private LoginEntity loginEntity = null;


    /**
     * The list is kept by reference, so later changes to it show only after the owner calls one of
     * the adapter's notify methods.
     */
    public HandMadeOrderAdapter(Context context, List<HandmadeOrder> list, int type) {
        this.context = context;
        this.list = list;
        this.type = type;
        layoutInflater = LayoutInflater.from(context);
        loginEntity = SpUtil.getLoginEntity();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.item_handmade_order, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        HandmadeOrder goodsOrder = list.get(position);
        holder.tv1.setText(goodsOrder.getOrderNo());
        holder.tv2.setText(goodsOrder.getWorkPlaceName());
        holder.tv3.setText(goodsOrder.getConstructName());
        holder.tv4.setText(goodsOrder.getPlaceName());
        holder.tv5.setText(goodsOrder.getLicensePlateNumber());
        holder.tv6.setText(goodsOrder.getCreateTime());

        holder.tv7.setText(XUtil.convertFloatToPrice(goodsOrder.getTransferPrice()));
        holder.tvCargo.setText(goodsOrder.getCargoName());

        // The ivMe image is hidden on every row, whatever the order holds.
        holder.ivMe.setVisibility(View.GONE);

        // All three buttons are reset to GONE first because holders are reused, so a button shown
        // for an earlier order would otherwise stay visible on this one.
        holder.tvAction1.setVisibility(View.GONE);
        holder.tvAction2.setVisibility(View.GONE);
        holder.tvAction3.setVisibility(View.GONE);

        // With type 3 only the upload label shows. Otherwise, orderStatus 3 shows the record
        // button, plus the restore button unless auditStatus is 2. Any other orderStatus shows
        // record, edit and void for auditStatus 1, record alone for auditStatus 2 or 3, and no
        // buttons for any other value. For example, orderStatus 3 with auditStatus 1 shows
        // tvAction1 with the record label and tvAction2 with the restore label.
        if(type == 3){
            holder.tvAction1.setVisibility(View.VISIBLE);
            holder.tvAction1.setText("上传");

        }else {
            if (goodsOrder.getOrderStatus() == 3) {
                holder.tvAction1.setVisibility(View.VISIBLE);
                holder.tvAction1.setText("操作记录");

                if (goodsOrder.getAuditStatus() != 2) {
                    holder.tvAction2.setVisibility(View.VISIBLE);
                    holder.tvAction2.setText("恢复正常");
                }

            } else {

                if (goodsOrder.getAuditStatus() == 1) {
                    holder.tvAction1.setVisibility(View.VISIBLE);
                    holder.tvAction1.setText("操作记录");

                    holder.tvAction2.setVisibility(View.VISIBLE);
                    holder.tvAction2.setText("编辑");

                    holder.tvAction3.setVisibility(View.VISIBLE);
                    holder.tvAction3.setText("作废");
                } else if (goodsOrder.getAuditStatus() == 2) {
                    holder.tvAction1.setVisibility(View.VISIBLE);
                    holder.tvAction1.setText("操作记录");
                } else if (goodsOrder.getAuditStatus() == 3) {
                    holder.tvAction1.setVisibility(View.VISIBLE);
                    holder.tvAction1.setText("操作记录");
                }

            }

        }

        // The row tap sends the fixed key "item" with the position that was captured when this row
        // was bound.
        holder.ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemListener != null) {
                    mOnItemListener.onClickListener("item", position);
                }
            }
        });

        // All three buttons share handAction because the label each one carries decides the
        // action, not which view was tapped.
        holder.tvAction1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handAction(v, position);
            }
        });

        holder.tvAction2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handAction(v, position);
            }
        });

        holder.tvAction3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handAction(v, position);
            }
        });

    }


    // Maps the button label to the action key passed to the listener
    private void handAction(View v, int position) {
        // The label is read back from the view, so a button's meaning is whatever text
        // onBindViewHolder last gave it.
        if (mOnItemListener != null && v instanceof SuperTextView) {
            String actionStr = ((SuperTextView) v).getText().toString();
            // A label that matches no case leaves the code at -1, so str stays empty and the
            // listener is still called with the empty key.
            int action = -1;
            switch (actionStr) {
                case "恢复正常":
                    action = 1;
                    break;
                case "作废":
                    action = 0;
                    break;
                case "操作记录":
                    action = 2;
                    break;
                case "编辑":
                    action = 3;
                    break;
                case "上传":
                    action = 4;
                    break;
            }
            // The numeric code is then turned into the key string; for example, the edit label
            // gives code 3 and then the key "edit".
            String str = "";
            switch (action) {
                case 1:
                    str = "normal";
                    break;
                case 2:
                    str = "record";
                    break;
                case 0:
                    str = "cancel";
                    break;
                case 3:
                    str = "edit";
                    break;
                case 4:
                    str = "upload";
                    break;
            }
            mOnItemListener.onClickListener(str, position);
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    class MyViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_root;
        TextView tv1,  tv2, tv3, tv4,  tv5, tv6, tv7, tvCargo;
        ImageView ivMe;
        SuperTextView tvAction1, tvAction2, tvAction3;

        MyViewHolder(View itemView) {
            super(itemView);
            ll_root = itemView.findViewById(R.id.ll_root);

            tv1 = itemView.findViewById(R.id.tv1);
             tv2 = itemView.findViewById(R.id.tv2);
             tv3 = itemView.findViewById(R.id.tv3);
             tv4 = itemView.findViewById(R.id.tv4);
            tv5 = itemView.findViewById(R.id.tv5);
            tv6 = itemView.findViewById(R.id.tv6);
            tv7 = itemView.findViewById(R.id.tv7);
            tvCargo = itemView.findViewById(R.id.tvCargo);

            ivMe = itemView.findViewById(R.id.ivMe);
            tvAction1 = itemView.findViewById(R.id.tvAction1);
            tvAction2 = itemView.findViewById(R.id.tvAction2);
            tvAction3 = itemView.findViewById(R.id.tvAction3);
        }

    }

    public void setOnItemListener(OnItemListener onItemListener) {
        mOnItemListener = onItemListener;
    }

    /**
     * The action key is one of "item", "normal", "record", "cancel", "edit" or "upload", or empty
     * for an unmatched label.
     */
    public interface OnItemListener {
        void onClickListener(String action, int position);


    }
}
