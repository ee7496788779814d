/*
 * Binds a list of strings to single-text rows and passes row taps out by position. Row count and
 * row text come only from the string list. The adapter keeps references to the caller's lists, so
 * the caller must call a notify method after changing them.
 */
package com.constructor.downcc.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.constructor.downcc.R;

import org.json.JSONObject;

import java.util.List;

/**
 * One text row per string of the list; tapping a row reports its position through
 * onItemDeleteListener. The JSON list runs parallel to the strings and stays with the caller.
 */
public class CustomSimpleListAdapter extends RecyclerView.Adapter<CustomSimpleListAdapter.MyViewHolder> {
    private final List<String> list;
    private final List<JSONObject> jsonObjectList;
    private final LayoutInflater layoutInflater;
    private onItemDeleteListener mOnItemDeleteListener;

    public CustomSimpleListAdapter(Context context, List<String> list, List<JSONObject> jsonObjectList) {
        // Stores the caller's lists as given, without copying, so changes to them appear after the
        // next notify call.
        this.list = list;
        this.jsonObjectList = jsonObjectList;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(layoutInflater.inflate(R.layout.item_custom_simple_list, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.tvName.setText(list.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;

        MyViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvName);
            // The listener is attached once per holder and reads the position at tap time, so it
            // stays correct after rows are recycled or rebound.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemDeleteListener != null) {
                        // Fires for a tap anywhere on the row and reports the layout position at
                        // the moment of the tap.
                        mOnItemDeleteListener.onDeleteClick(getLayoutPosition());
                    }
                }
            });
        }
    }

    /**
     * Replacing or clearing the listener takes effect on the next tap, because holders read this
     * field on each tap.
     */
    public void setOnItemDeleteClickListener(onItemDeleteListener listener) {
        mOnItemDeleteListener = listener;
    }

    public interface onItemDeleteListener {
        void onDeleteClick(int position);
    }
}
