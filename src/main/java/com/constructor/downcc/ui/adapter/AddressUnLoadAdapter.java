/*
 * Binds address entries to rows that show only the entry name. It forwards row taps with the flag
 * "item" and edit-button taps with "EDIT", together with the row's layout position, to one
 * listener set through setOnItemDeleteClickListener.
 */
package com.constructor.downcc.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.constructor.downcc.R;
import com.constructor.downcc.entity.AddressBookQuery;

import java.util.List;

public class AddressUnLoadAdapter extends RecyclerView.Adapter<AddressUnLoadAdapter.MyViewHolder> {

    private Context context;
    private List<AddressBookQuery> list;
    private LayoutInflater layoutInflater;
    private AddressUnLoadAdapter.onItemListener mOnItemListener;

    public AddressUnLoadAdapter(Context context, List<AddressBookQuery> list) {
        this.context = context;
        this.list = list;
        layoutInflater = LayoutInflater.from(context);

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.item_address_unload, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Only the name is bound. The edit button stays shown, since nothing here changes its
        // visibility.
        AddressBookQuery addressBook = list.get(position);
        holder.tv_name.setText(addressBook.getName());
    }

    @Override
    public int getItemCount() {
        // The list is used as given, so it must not be null, and the owner must notify the adapter
        // after changing it.
        return list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        ImageButton ibEdit;

        MyViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            ibEdit = itemView.findViewById(R.id.ibEdit);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemListener != null) {
                        mOnItemListener.onClick(itemView, "item", getLayoutPosition());
                    }
                }
            });
            ibEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemListener != null) {
                        // The edit tap passes the button itself as the view, while a row tap
                        // passes the whole item view.
                        mOnItemListener.onClick(v, "EDIT", getLayoutPosition());
                    }
                }
            });
        }
    }

    /**
     * Taps made before a listener is set are dropped by the null checks in the holder.
     */
    public void setOnItemDeleteClickListener(AddressUnLoadAdapter.onItemListener mOnItemListener) {
        this.mOnItemListener = mOnItemListener;
    }

    public interface onItemListener {
        public void onClick(View view, String flag, int position);
    }
}
