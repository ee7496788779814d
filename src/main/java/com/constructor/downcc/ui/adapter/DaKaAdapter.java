package com.constructor.downcc.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.constructor.downcc.R;
import com.constructor.downcc.entity.response.DaKaBean;
import com.constructor.downcc.util.TimeUtil;

import java.util.List;

public class DaKaAdapter extends RecyclerView.Adapter<DaKaAdapter.MyViewHolder> {

    private Context context;
    private List<DaKaBean> list;
    private LayoutInflater layoutInflater;

    public DaKaAdapter(Context context, List<DaKaBean> list) {
        this.context = context;
        this.list = list;
        this.layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.item_daka_record, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {

        // Start half: getUpTime is rendered as hours and minutes and placed both in the clock-in
        // label and in the parenthesised on-duty note.
        holder.tv_time_up.setText("打卡时间 "+ TimeUtil.getTimeFormat(list.get(position).getUpTime(),"HH:mm"));
        holder.tv_time_up_more.setText("(上班时间 "+ TimeUtil.getTimeFormat(list.get(position).getUpTime(),"HH:mm")+")");
        // Location text for the start-of-shift record.
        holder.tv_location_up.setText(list.get(position).getUpLocation());

        // End half follows the same pattern as the start half, using getDownTime and
        // getDownLocation.
        holder.tv_time_down.setText("打卡时间 "+ TimeUtil.getTimeFormat(list.get(position).getDownTime(),"HH:mm"));
        holder.tv_time_down_more.setText("(下班时间 "+ TimeUtil.getTimeFormat(list.get(position).getDownTime(),"HH:mm")+")");
        holder.tv_location_down.setText(list.get(position).getDownLocation());

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        /**
         * Three views per half: time label, parenthesised note, location.
         */
        TextView tv_time_up,tv_time_up_more,tv_location_up,tv_time_down,tv_location_down,tv_time_down_more;
        MyViewHolder(View itemView) {
            super(itemView);
            tv_time_up=itemView.findViewById(R.id.tv_time_up);
            tv_time_up_more=itemView.findViewById(R.id.tv_time_up_more);
            tv_location_up=itemView.findViewById(R.id.tv_location_up);
            tv_time_down=itemView.findViewById(R.id.tv_time_down);
            tv_location_down=itemView.findViewById(R.id.tv_location_down);
            tv_time_down_more=itemView.findViewById(R.id.tv_time_down_more);

            // Wired once per holder; getLayoutPosition is read when tapped, so the reported index
            // follows the row's current place.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener set, taps are ignored.
                    if (mOnItemDeleteListener!=null){
                        mOnItemDeleteListener.onDeleteClick(getLayoutPosition());
                    }
                }
            });
        }
    }

    /**
     * Optional listener, read by holders at click time, so it can be set after rows are shown.
     */
    private onItemDeleteListener mOnItemDeleteListener;
    public void setOnItemDeleteClickListener(onItemDeleteListener mOnItemDeleteListener){
        this.mOnItemDeleteListener = mOnItemDeleteListener;
    }
    public interface onItemDeleteListener{
        /**
         * Receives the tapped row's position in the list.
         */
        void onDeleteClick(int pos);
    }

}
