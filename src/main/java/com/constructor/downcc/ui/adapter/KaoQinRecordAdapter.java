/*
 * Shows attendance records in a vertical list, and each row holds two nested RecyclerViews: a
 * vertical list of people and a three-column grid of photos. onBindViewHolder hands the work to
 * MyViewHolder.setData. That method refills the holder's own person and image lists from the
 * KaoQinEntity at that position. On the holder's first bind it then wires up the nested adapters;
 * on later binds it tells the existing ones to redraw. The person adapter keeps the holder's list
 * object itself, so clearing and refilling that list in place is what lets a recycled holder show
 * a different record. Row taps go to an optional onItemDeleteListener with the row's layout
 * position.
 */
package com.constructor.downcc.ui.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.constructor.downcc.R;
import com.constructor.downcc.entity.response.KaoQinEntity;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;
import java.util.List;

public class KaoQinRecordAdapter extends RecyclerView.Adapter<KaoQinRecordAdapter.MyViewHolder> {

    /**
     * Optional callback; while it is null, row taps are ignored.
     */
    private onItemDeleteListener mOnItemDeleteListener;
    /**
     * Kept by reference, not copied, so the caller's later changes to this list show up after a
     * notify call.
     */
    private List<KaoQinEntity> list;
    private Context context;
    /**
     * Built once from the constructor's context and shared by this adapter and the nested
     * MyAdapter to inflate rows.
     */
    private LayoutInflater layoutInflater;

    public KaoQinRecordAdapter(Context context, List<KaoQinEntity> list) {
        this.context = context;
        this.list = list;
        this.layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.item_kaoqin_record, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        // The holder is passed to its own setData, so inside setData the names holder and this
        // refer to the same object.
        holder.setData(holder, position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        RecyclerView recyclerView;
        RecyclerView recyclerView_phone;
        private MyAdapter adapter;
        private CommonPhotoGridAdapter commonPhotoGridAdapter;

        /**
         * Per-holder buffers reused across binds; the nested adapters are given these same
         * instances, so they must be cleared and refilled rather than replaced.
         */
        private List<KaoQinEntity.KaoQinBean> listItem = new ArrayList<>();
        private List<ImageItem> imageList = new ArrayList<>();

        MyViewHolder(View itemView) {
            super(itemView);

            recyclerView = itemView.findViewById(R.id.recyclerView);
            recyclerView_phone = itemView.findViewById(R.id.recyclerView_phone);
            // getLayoutPosition() is read at tap time rather than captured at bind time, so the
            // index still matches the row after items move.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemDeleteListener != null) {
                        mOnItemDeleteListener.onDeleteClick(getLayoutPosition());
                    }
                }
            });
        }

        public void setData(MyViewHolder holder, int position) {
            // Requires position to be within list; an index past the end throws from List.get.
            KaoQinEntity kaoQinEntity = list.get(position);

            holder.listItem.clear();
            holder.listItem.addAll(kaoQinEntity.getPersonList());

            holder.imageList.clear();
            // An empty or null image string leaves imageList empty. For example, "a.jpg,,b.jpg"
            // splits into three parts; the empty middle part is skipped, giving two ImageItems
            // whose paths are a fixed base URL followed by each file name.
            if (!TextUtils.isEmpty(kaoQinEntity.getImages())) {
                String[] urls = kaoQinEntity.getImages().split(",");
                for (int i = 0; i < urls.length; i++) {
                    if (!TextUtils.isEmpty(urls[i])) {
                        ImageItem image = new ImageItem();
                        image.path = "http://images.example/" + urls[i];
                        holder.imageList.add(image);
                    }
                }
            }

            // A null adapter marks the holder's first bind, so layout managers and nested adapters
            // are set only once; a recycled holder already has them.
            if (holder.adapter == null) {
                // This assigns the holder's own field, because setData runs on the holder itself.
                adapter = new MyAdapter(holder.listItem, position);
                LinearLayoutManager manager = new LinearLayoutManager(context);
                manager.setOrientation(LinearLayoutManager.VERTICAL);
                holder.recyclerView.setLayoutManager(manager);
                holder.recyclerView.setAdapter(holder.adapter);

                // Photos use three columns, so a record with seven images fills three rows.
                holder.recyclerView_phone.setLayoutManager(new GridLayoutManager(context, 3));
                holder.recyclerView_phone.setHasFixedSize(true);

                commonPhotoGridAdapter = new CommonPhotoGridAdapter(context, holder.imageList);
                holder.recyclerView_phone.setAdapter(commonPhotoGridAdapter);
            } else {
                // The lists were already refilled above, so here only the row position is updated
                // and both nested adapters are told to redraw.
                adapter.setPosition(position);
                holder.adapter.notifyDataSetChanged();
                holder.commonPhotoGridAdapter.setPosition(position);
                holder.commonPhotoGridAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Replaces any earlier listener; passing null stops tap reports.
     */
    public void setOnItemDeleteClickListener(onItemDeleteListener mOnItemDeleteListener) {
        this.mOnItemDeleteListener = mOnItemDeleteListener;
    }

    public interface onItemDeleteListener {
        void onDeleteClick(int pos);
    }

    /**
     * Nested adapter listing the people of one record; position holds the outer row index and is
     * refreshed through setPosition on each rebind.
     */
    class MyAdapter extends RecyclerView.Adapter<MyAdapter.MyViewHolder> {

        private List<KaoQinEntity.KaoQinBean> data;
        private int position;

        public MyAdapter(List<KaoQinEntity.KaoQinBean> data, int position) {
            this.data = data;
            this.position = position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = layoutInflater.inflate(R.layout.item_kaoqin_record_content, parent, false);
            MyViewHolder myViewHolder = new MyViewHolder(view);
            return myViewHolder;
        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, int position) {
            // Here position is the index inside this record's person list, not the outer row index
            // stored in the field.
            holder.setData(data.get(position));
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        class MyViewHolder extends RecyclerView.ViewHolder {
            TextView tv_gongshi;
            TextView tv_type;
            TextView tv_checi;
            TextView tv_name;
            TextView tv_desc;
            TextView tv_number;

            MyViewHolder(View itemView) {
                super(itemView);
                tv_gongshi = itemView.findViewById(R.id.tv_gongshi);
                tv_type = itemView.findViewById(R.id.tv_type);
                tv_checi = itemView.findViewById(R.id.tv_checi);
                tv_name = itemView.findViewById(R.id.tv_name);
                tv_desc = itemView.findViewById(R.id.tv_desc);
                tv_number = itemView.findViewById(R.id.tv_number);
            }

            public void setData(KaoQinEntity.KaoQinBean kaoQinBean) {
                tv_name.setText(kaoQinBean.getName());
                // Codes 1 to 5 map to role labels; any other value leaves tv_type with the text
                // from the holder's previous bind.
                switch (kaoQinBean.getWorkerType()) {
                    case 1:
                        tv_type.setText("现场主管");
                        break;
                    case 2:
                        tv_type.setText("签卡员");
                        break;
                    case 3:
                        tv_type.setText("挖机");
                        break;
                    case 4:
                        tv_type.setText("清洁工");
                        break;
                    case 5:
                        tv_type.setText("其它");
                        break;
                }
                tv_number.setText(kaoQinBean.getWorkNum());
                // Type 1 labels the work time in hours and type 2 in days. For example, workTime 8
                // with type 1 shows 工时：8小时. Other types leave tv_gongshi unchanged.
                switch (kaoQinBean.getWorkTimeType()) {
                    case 1:
                        tv_gongshi.setText("工时：" + kaoQinBean.getWorkTime() + "小时");
                        break;
                    case 2:
                        tv_gongshi.setText("工时：" + kaoQinBean.getWorkTime() + "天");
                        break;
                }
                // A null trip count shows only the label, not the text "null" that string
                // concatenation would produce.
                if (kaoQinBean.getVehicleTimes() == null) {
                    tv_checi.setText("车次：");
                }else{
                    tv_checi.setText("车次：" + kaoQinBean.getVehicleTimes());
                }

                tv_desc.setText("备注：" + kaoQinBean.getRemark());
            }
        }
    }
}
