/*
 * Shows picked pictures in a RecyclerView, one ImageView per item from it_grid_image. While the
 * list is shorter than selectMax (9 unless set), one add tile follows the pictures and calls the
 * listener when tapped. Picture tiles load through Glide from the Android Q copy path when it is
 * present, else from the original path.
 */
package com.zalrabex.hqky.uicontrol;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;
import com.zalrabex.hqky.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The chosen pictures in a grid, followed by an add tile while fewer than the maximum are chosen.
 * Tapping the add tile calls the listener.
 */
public class GridImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater inflater;
    private onAddPicClickListener listener;
    private List<LocalMedia> list = new ArrayList<>();
    private int selectMax = 9;

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public GridImageAdapter(Context context, onAddPicClickListener listener) {
        inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    public void setList(List<LocalMedia> list) {
        this.list = list;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    @Override
    public int getItemCount() {
        // With 3 pictures and selectMax 9 the count is 4, and position 3, equal to list.size(), is
        // the add tile; at 9 pictures the count is 9 and no add tile shows.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(inflater.inflate(R.layout.it_grid_image, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageView iv = (ImageView) holder.itemView;
        if (position == list.size()) {
            // Clears any pending Glide load on a recycled view so an earlier picture cannot
            // replace the add icon.
            Glide.with(iv).clear(iv);
            iv.setImageResource(R.drawable.add_pic);
            iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onAddPicClick();
                }
            });
        } else {
            LocalMedia media = list.get(position);
            String path = TextUtils.isEmpty(media.getAndroidQToPath()) ? media.getPath() : media.getAndroidQToPath();
            Glide.with(iv).load(path).into(iv);
            // Removes a click listener that a recycled add tile left on this view.
            iv.setOnClickListener(null);
        }
    }
}
