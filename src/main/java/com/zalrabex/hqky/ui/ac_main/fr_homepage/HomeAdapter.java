/*
 * Binds video entries into a grid cell layout: onCreate inflates one cell per holder, and onBind
 * loads the entry's small picture with Glide and fills in the title and creation time, leaving any
 * other holder type untouched.
 */
package com.zalrabex.hqky.ui.ac_main.fr_homepage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalrabex.hqky.R;
import com.zalrabex.hqky.basemvp.adapter.BaseRecyclerAdapter;
import com.zalrabex.hqky.bean.VideoBean;

public class HomeAdapter extends BaseRecyclerAdapter<VideoBean.ResultBean> {
    private Context mcontext;

    /**
     * The stored context is the one Glide requests are tied to in onBind; the inflater uses the
     * parent's context instead.
     */
    public HomeAdapter(Context context) {
        mcontext=context;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.it_video, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int i, VideoBean.ResultBean item) {
    // Only this adapter's own holder type is filled; any other holder passes through unchanged.
    if (holder instanceof ViewHolder){
        String url=item.getSmallPic();
        Glide.with(mcontext).load(url).into(((ViewHolder) holder).iv1);
        ((ViewHolder) holder).tv1.setText(item.getTitle());
        ((ViewHolder) holder).tv2.setText(item.getCreateTime());
    }

    }
    /**
     * Looks up the three cell views once, so binding does not search the layout again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder{
        ImageView iv1;

        TextView tv1;
        TextView tv2;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            iv1=itemView.findViewById(R.id.iv1);

            tv1=itemView.findViewById(R.id.tv1);
            tv2=itemView.findViewById(R.id.tv2);

        }
    }
}
