/*
 * Shows JSONObject rows in a RecyclerView by joining the values found under a fixed array of keys,
 * in key order, with a separator between them. A row click passes the layout position to an
 * optional OnItemClickListener. Apart from building its row text itself, it matches the
 * callback-based list adapter.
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
import com.constructor.downcc.util.JSONUtils;

import java.util.List;

import org.json.JSONObject;

public class CustomSimpleListJSONKeyAdapter extends RecyclerView.Adapter<CustomSimpleListJSONKeyAdapter.MyViewHolder> {

    /**
     * Placed only between values, never after the last one.
     */
    private String seprator;
    private List<JSONObject> list;
    private LayoutInflater layoutInflater;
    private OnItemClickListener onItemClickListener;
    private int selectedIndex = -1;
    private Context context;
    private String[] keys;

    public CustomSimpleListJSONKeyAdapter(Context context, List<JSONObject> list, String[] keys, String seprator) {
        this.context = context;
        this.list = list;
        layoutInflater = LayoutInflater.from(context);
        this.keys = keys;
        this.seprator = seprator;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.item_simple_list_15sp, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        JSONObject jsonObject = list.get(position);

        // With keys {name, phone} and separator " - ", a row shows the name value, then " - ",
        // then the phone value. With a single key, no separator is added.
        StringBuilder show = new StringBuilder();
        // A null or empty key array yields an empty string, which still overwrites any earlier
        // text on a reused row.
        if(keys != null && keys.length > 0){
            for(int i = 0;i<keys.length;i++){
                // Looking up each value, including the case of a missing key, is left to
                // JSONUtils.getJsonString.
                show.append(JSONUtils.getJsonString(jsonObject,keys[i]));
                if(i != (keys.length -1)){
                    show.append(seprator);
                }
            }
        }
        holder.tv_number.setText(show.toString());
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
            // The listener field is read at click time, so a listener set after binding still
            // receives clicks.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(onItemClickListener != null){
                        // getLayoutPosition gives the position as currently laid out, which can
                        // lag behind pending adapter changes.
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

}
