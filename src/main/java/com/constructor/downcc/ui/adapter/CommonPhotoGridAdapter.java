package com.constructor.downcc.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.constructor.downcc.R;
import com.constructor.downcc.util.MyLog;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;

import java.util.ArrayList;
import java.util.List;

public class CommonPhotoGridAdapter extends RecyclerView.Adapter<CommonPhotoGridAdapter.MyViewHolder> {

    public static final String TAG = CommonPhotoGridAdapter.class.getSimpleName();
    private Context context;
    private List<ImageItem> data;
    private static final int MIN_INDEX = 0;
    private int position;

    public CommonPhotoGridAdapter(Context context) {
        this.context = context;
        // The default handler only logs the tapped index; callers replace it through
        // setOnItemClickListener.
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClickListener(View view, int pos) {
                MyLog.i(TAG,"点击了第---->"+pos);
            }
        });
    }

    public void setPosition(int location) {
        this.position = location;
    }

    public CommonPhotoGridAdapter(Context context, List<ImageItem> data) {
        this.context = context;
        this.data = data;
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClickListener(View view, int pos) {
                MyLog.i(TAG,"点击了第---->"+pos);
                Intent intent = new Intent(context, ImagePreviewDelActivity.class);
                // The list is cast to ArrayList, so the list passed in must be an ArrayList or the
                // tap throws ClassCastException.
                intent.putExtra("extra_image_items", (ArrayList<ImageItem>) data);
                // pos is the index of the tapped image within the list sent in the extra above.
                intent.putExtra("selected_image_position", pos);
                intent.putExtra("extra_from_items", true);
                context.startActivity(intent);

            }
        });
    }


    public void setData(ArrayList<ImageItem> images) {
        this.data = images;
        notifyDataSetChanged();
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_common_photo_grid, null));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Fills the holder through MyViewHolder.setData; position must be below data.size(), which
        // getItemCount guarantees.
        holder.setData(data.get(position));
    }

    @Override
    public int getItemCount() {
        // Null-safe, so a grid built with the one-argument constructor shows no cells before
        // setData is called.
        return data == null ? 0 : data.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_photo;

        public MyViewHolder(View itemView) {
            super(itemView);
            iv_photo = itemView.findViewById(R.id.iv_photo);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        // Reports the row's position at tap time to the current listener, whether
                        // the default one or a replacement.
                        onItemClickListener.onItemClickListener(view, getLayoutPosition());
                    }
                }
            });
        }

        public void setData(ImageItem item) {
            if (TextUtils.isEmpty(item.showPath)) {
                // The context is cast to Activity, so the adapter must be created with an Activity
                // context or binding throws ClassCastException.
                ImagePicker.getInstance().getImageLoader().displayImage((Activity) context, item.path, iv_photo, 0, 0);
            } else if (item.showPath.contains("http://") || item.showPath.contains("https://")) {
                MyLog.i(TAG,item.showPath);
                // The placeholder drawable shows while the remote image loads.
                Glide.with((Activity) context).load(item.showPath).apply(new RequestOptions().placeholder(R.drawable.selector_image_add)).into(iv_photo);
            } else {
                ImagePicker.getInstance().getImageLoader().displayImage((Activity) context, item.path, iv_photo, 0, 0);
            }

        }
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClickListener(View view, int pos);
    }


}
