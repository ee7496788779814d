/*
 * Binds saved address entries to rows that show a landmark name, an optional contact name and the
 * detailed address, and sends taps to a single listener. A tap on the row is reported with the
 * flag "item" and a tap on the delete button with "DELETE", each with the row's layout position,
 * so the listener tells them apart by flag.
 */
package com.constructor.downcc.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.constructor.downcc.R;
import com.constructor.downcc.entity.AddressBookQuery;

import java.util.List;

public class AddressLoadAdapter extends RecyclerView.Adapter<AddressLoadAdapter.MyViewHolder> {

    private Context context;
    private List<AddressBookQuery> list;
    private LayoutInflater layoutInflater;
    private onItemListener mOnItemListener;

    public AddressLoadAdapter(Context context, List<AddressBookQuery> list) {
        this.context = context;
        this.list = list;
        layoutInflater = LayoutInflater.from(context);

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.item_address_load, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        AddressBookQuery addressBook = list.get(position);
        holder.tv_name.setText(addressBook.getWorkPlaceName());//  地标
        holder.tvName2.setText(addressBook.getName());
        holder.tv_desc.setText(addressBook.getAddress());//  详细地址
        // Recycled views keep their last visibility, so both branches set it. An empty or null
        // name hides the name and its separator; otherwise both are shown again.
        if (TextUtils.isEmpty(addressBook.getName())) {
            holder.tvName2.setVisibility(View.GONE);
            holder.sep.setVisibility(View.GONE);
        } else {
            holder.tvName2.setVisibility(View.VISIBLE);
            holder.sep.setVisibility(View.VISIBLE);
        }
        // Only entries with an id get a delete button. An entry with a null id shows none.
        holder.ibDel.setVisibility(addressBook.getId() != null ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        // The list is used as given and must not be null. The owner must call a notify method
        // after changing it for the rows to update.
        return list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name, tv_desc, tvName2;
        View sep;
        ImageButton ibDel;

        MyViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            sep = itemView.findViewById(R.id.sep);
            tvName2 = itemView.findViewById(R.id.tvName2);
            tv_desc = itemView.findViewById(R.id.tv_desc);
            ibDel = itemView.findViewById(R.id.ibDel);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemListener != null) {
                        // The position is read at tap time rather than captured at bind time, so
                        // it follows inserts and removals that are already laid out.
                        mOnItemListener.onClick(itemView, "item", getLayoutPosition());
                    }
                }
            });
            ibDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemListener != null) {
                        mOnItemListener.onClick(v, "DELETE", getLayoutPosition());
                    }
                }
            });
        }
    }

    /**
     * This one listener receives both row taps and delete taps, whatever its name says. Until it
     * is set, taps are ignored.
     */
    public void setOnItemDeleteClickListener(AddressLoadAdapter.onItemListener mOnItemListener) {
        this.mOnItemListener = mOnItemListener;
    }

    public interface onItemListener {
        public void onClick(View view, String flag, int position);
    }
}
