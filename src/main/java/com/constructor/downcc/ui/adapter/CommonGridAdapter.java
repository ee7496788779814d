package com.constructor.downcc.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.constructor.downcc.R;

import java.util.List;

public class CommonGridAdapter extends RecyclerView.Adapter<CommonGridAdapter.MyViewHolder> {

    private Context context;
    private List<String> list;
    private LayoutInflater layoutInflater;

    public CommonGridAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
        this.layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.item_common_grid, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        holder.tv_number.setText(list.get(position));
        // Only the cell whose position equals selectedIndex is selected; -1, or an index past the
        // end, highlights nothing. Setting false on the others clears any state a recycled holder
        // carried over.
        holder.tv_number.setSelected(selectedIndex==position);

    }

    @Override
    public int getItemCount() {
        return list.size();
    }
    /**
     * Starts at -1, so no cell is selected until the caller picks one.
     */
    private int selectedIndex = -1;
    public void setSelectedIndex(int selectedIndex){
        this.selectedIndex = selectedIndex;
        // Rebinds every row, because both the previously selected cell and the new one must
        // redraw.
        notifyDataSetChanged();
    }
    class MyViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_root;
        TextView tv_number;

        MyViewHolder(View itemView) {
            super(itemView);
            ll_root=itemView.findViewById(R.id.ll_root);
            tv_number = itemView.findViewById(R.id.tv_number);
            // Attached once per holder; the position is read when tapped, so it follows the row's
            // current place in the grid.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemDeleteListener!=null){
                        mOnItemDeleteListener.onDeleteClick(getLayoutPosition());
                    }
                }
            });

        }
    }

    private onItemDeleteListener mOnItemDeleteListener;
    public void setOnItemDeleteClickListener(onItemDeleteListener mOnItemDeleteListener){
        this.mOnItemDeleteListener = mOnItemDeleteListener;
    }
    public interface onItemDeleteListener{
        void onDeleteClick(int pos);
    }

}
