/*
 * Shows a list of JSONObject rows in a RecyclerView, one single-line item per row. The row text
 * comes from a caller-supplied GetShowText callback. Tapping a row reports its layout position to
 * an optional OnItemClickListener, and the caller uses that position to index its own list.
 */
package com.constructor.downcc.widget.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.constructor.downcc.R;

import java.util.List;

import org.json.JSONObject;

public class CustomSimpleListAdapter extends RecyclerView.Adapter<CustomSimpleListAdapter.MyViewHolder> {

    /**
     * The list is held by reference, not copied, so the caller must call a notify method after
     * changing it.
     */
    private List<JSONObject> list;
    private LayoutInflater layoutInflater;
    private OnItemClickListener onItemClickListener;
    private int selectedIndex = -1;
    private Context context;
    private GetShowText getShowText;

    public CustomSimpleListAdapter(Context context, List<JSONObject> list, GetShowText getShowText) {
        this.context = context;
        this.list = list;
        layoutInflater = LayoutInflater.from(context);
        this.getShowText = getShowText;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.item_simple_list_15sp, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        JSONObject jsonObject = list.get(position);
        // Without a callback, the text for this row is not set.
        if(getShowText != null){
            String text = getShowText.onGetShowText(jsonObject);
            holder.tv_number.setText(text);
        }
    }

    @Override
    public int getItemCount() {
        // A null list passed to the constructor makes this throw NullPointerException.
        return list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        LinearLayout ll_root;
        TextView tv_number;

        MyViewHolder(View itemView) {
            super(itemView);
            ll_root = (LinearLayout)itemView.findViewById(R.id.ll_root);
            tv_number = (TextView)itemView.findViewById(R.id.tv_number);
            // The listener field is read at click time, so a listener set after holders already
            // exist still takes effect.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(onItemClickListener != null){
                        // getLayoutPosition gives the position as currently laid out, which can
                        // differ from the adapter position while updates are pending.
                        onItemClickListener.onItemClick(getLayoutPosition());
                    }
                }
            });
        }
    }

    /**
     * Stores the index and redraws every row through notifyDataSetChanged.
     */
    public void setSelectedIndex(int index){
        selectedIndex = index;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Supplies the text shown for each list item
     */
    public interface GetShowText{
        String onGetShowText(JSONObject jsonObject);
    }
}
