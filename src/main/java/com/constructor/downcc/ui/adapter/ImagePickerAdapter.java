/*
 * Shows a copy of the picked images followed by an optional add tile, and passes taps out with
 * both the adapter position and a data value. The add tile exists only while the count is below
 * maxImgCount, so its position always equals images.size(). Images change only through setImages,
 * which copies the list and redraws, and getImages returns that internal copy.
 */
package com.constructor.downcc.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.constructor.downcc.R;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The picked images in a grid, each with a delete mark, and after them an add tile while fewer than
 * the most allowed are picked. A tap reports the view tapped and the image's index; the add tile
 * reports the number of images.
 */
public class ImagePickerAdapter extends RecyclerView.Adapter<ImagePickerAdapter.Holder> {
    private final Context context;
    private final int maxImgCount;
    private List<ImageItem> images = new ArrayList<>();
    private OnRecyclerViewItemClickListener listener;

    public enum ViewName {
        ITEM, DELETE
    }

    public interface OnRecyclerViewItemClickListener {
        /**
         * viewName distinguishes the image from its delete mark; data is the image's index, or the
         * image count for the add tile.
         */
        void onItemClick(View view, ViewName viewName, int position, int data);
    }

    public ImagePickerAdapter(Context context, List<ImageItem> images, int maxImgCount) {
        this.context = context;
        this.maxImgCount = maxImgCount;
        setImages(images);
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    public void setImages(List<ImageItem> images) {
        // Copies the list, so later changes to the caller's list do not reach the adapter until
        // setImages is called again.
        this.images = new ArrayList<>(images);
        notifyDataSetChanged();
    }

    public List<ImageItem> getImages() {
        return images;
    }

    @Override
    public int getItemCount() {
        // Adds one slot for the add tile while below the limit: with a limit of 9, 3 images give 4
        // items and 9 images give 9.
        return images.size() < maxImgCount ? images.size() + 1 : images.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_image_picker, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        // The slot at index images.size() is the add tile whenever that slot exists.
        final boolean add = position == images.size();
        holder.ivDelete.setVisibility(add ? View.GONE : View.VISIBLE);
        if (add) {
            holder.ivImg.setImageResource(R.drawable.selector_image_add);
        } else {
            ImageItem item = images.get(position);
            // showPath is used when set; otherwise the original path is loaded.
            Glide.with(context).load(TextUtils.isEmpty(item.showPath) ? item.path : item.showPath).into(holder.ivImg);
        }
        // Listeners are replaced on every bind and capture this position, so the reported position
        // is the one from the latest bind.
        holder.ivImg.setOnClickListener(v -> {
            // For the add tile, data is the image count at tap time, for example 3, while position
            // is the tile's slot at bind time.
            if (listener != null) listener.onItemClick(v, ViewName.ITEM, position, add ? images.size() : position);
        });
        holder.ivDelete.setOnClickListener(v -> {
            // The delete mark is hidden on the add tile, so this fires only for real images, with
            // position serving as both the slot and the index.
            if (listener != null) listener.onItemClick(v, ViewName.DELETE, position, position);
        });
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView ivImg;
        final ImageView ivDelete;

        Holder(View view) {
            super(view);
            ivImg = view.findViewById(R.id.iv_img);
            ivDelete = view.findViewById(R.id.iv_delete);
        }
    }
}
