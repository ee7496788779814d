package com.constructor.downcc.ui.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.hutool.core.date.DateUtil;

import com.bumptech.glide.Glide;
import com.constructor.downcc.R;
import com.constructor.downcc.entity.CountOrderInfoQuery;
import com.constructor.downcc.entity.CountOrderQuery;
import com.constructor.downcc.entity.response.LoginEntity;
import com.constructor.downcc.widget.TextViewPlus;

import java.util.List;

public class DataAnalysisCarAdapter extends RecyclerView.Adapter<DataAnalysisCarAdapter.MyViewHolder> {

    private Context context;
    private String orderType;
    private List<CountOrderQuery> list;
    private LayoutInflater layoutInflater;
    private ProgressDialog progressDialog;
    private LoginEntity loginEntity;

    public DataAnalysisCarAdapter(Context context, List<CountOrderQuery> list, String orderType) {
        this.context = context;
        this.list = list;
        this.orderType = orderType;
        this.layoutInflater = LayoutInflater.from(context);
        progressDialog=new ProgressDialog(context);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.item_data_analysis_car, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {

        final CountOrderQuery data = list.get(position);
        // getCdate is parsed by hutool's DateUtil.parseDate and reformatted as a two-digit month
        // followed by 月 and a two-digit day followed by 日.
        holder.tvDate.setText(DateUtil.format(DateUtil.parseDate(data.getCdate()),"MM月dd日"));




        // The three bottom totals are numbers turned into text so setText takes them as strings.
        holder.tvBottom1.setText(String.valueOf(data.getMotorcadeCount()));
        holder.tvBottom2.setText(String.valueOf(data.getCars()));
        holder.tvBottom3.setText(String.valueOf(data.getOrders()));

        // Clearing is required because holders are recycled; without it, nested rows from the
        // previously bound card would pile up under this one.
        holder.viewWrap.removeAllViews();
        for (int i = 0; i <data.getCountOrderInfoQueryList().size() ; i++) {
            final CountOrderInfoQuery dataItem = data.getCountOrderInfoQueryList().get(i);
            // Inflated with no parent, then added to viewWrap at the end of the loop; the cost of
            // a bind grows with the number of nested entries.
            View view=layoutInflater.inflate(R.layout.item_data_analysis_car_item,null);
            //图片
            String imgPath=dataItem.getCarBodyPhoto();
            // A photo loads only when the field contains a comma, and then the first
            // comma-separated name is used: "a.jpg,b.jpg" loads a.jpg, while a single name with no
            // comma loads nothing and the image keeps its layout default.
            if(!TextUtils.isEmpty(imgPath)&&imgPath.contains(",")){
                String[] images=imgPath.split(",");
                if(images!=null&&images.length>0){
                    Glide.with(context).load("http://images.example/"+images[0]).into((ImageView) view.findViewById(R.id.iv));
                }
            }
            //车牌号
            String carNo=dataItem.getLicensePlateNumber();
            // Splits the plate after its first two characters, so a 7-character "AB12345" shows
            // "AB" and "12345"; plates of 2 characters or fewer leave both fields at their layout
            // defaults.
            if(carNo.length()>2){
                ((TextView)view.findViewById(R.id.tvCenterCar1)).setText(carNo.substring(0,2));
                ((TextView)view.findViewById(R.id.tvCenterCar2)).setText(carNo.substring(2));
            }
            //时间
            String time=DateUtil.format(DateUtil.parse(dataItem.getOffTime()),"HH:mm:ss");
            ((TextView)view.findViewById(R.id.tvCenterOffTime)).setText("最后出场时间："+time);
            //名字电话
            ((TextView)view.findViewById(R.id.tvCenterName)).setText(String.valueOf(dataItem.getName()));
            final String phone=dataItem.getPhone();
            // Only a phone of exactly 11 characters gets a dial action; ACTION_DIAL opens the
            // dialer with the number filled in but does not place the call.
            if (!TextUtils.isEmpty(phone)&&phone.length()==11){
                ((TextView)view.findViewById(R.id.tvCenterName)).setTag(phone);
                view.findViewById(R.id.tvCenterName).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        context.startActivity(new Intent(Intent.ACTION_DIAL)
                                .setData(Uri.parse("tel:" +phone)));
                    }
                });
            }else{
                // Any other phone leaves the name with no click action.
                view.findViewById(R.id.tvCenterName).setOnClickListener(null);
            }

            //总数
            ((TextView)view.findViewById(R.id.tvCenterTotal)).setText(String.valueOf(dataItem.getOrders()));

            // Appended in list order, so nested rows appear in the same order as
            // getCountOrderInfoQueryList.
            holder.viewWrap.addView(view);
        }



    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        /**
         * Container that receives the nested per-car rows on each bind.
         */
        LinearLayout viewWrap;
        TextViewPlus tvDate;
        TextView tvBottom1,tvBottom2,tvBottom3;

        MyViewHolder(View itemView) {
            super(itemView);
            viewWrap=itemView.findViewById(R.id.viewWrap);
            tvDate=itemView.findViewById(R.id.tvDate);
            tvBottom1=itemView.findViewById(R.id.tvBottom1);
            tvBottom2=itemView.findViewById(R.id.tvBottom2);
            tvBottom3=itemView.findViewById(R.id.tvBottom3);
        }
    }

    private onItemDeleteListener mOnItemDeleteListener;
    public void setOnItemDeleteClickListener(onItemDeleteListener mOnItemDeleteListener){
        this.mOnItemDeleteListener = mOnItemDeleteListener;
    }
    public interface onItemDeleteListener{
        /**
         * Callback signature carrying an order id and a position.
         */
        void onDeleteClick(String orderId, int pos);
    }

}
