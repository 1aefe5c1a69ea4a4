/*
 * Fills a ListView with posts, one row for each record in the caller's list. getView reuses a
 * recycled row through the ViewHolder kept in its tag and loads the avatar and up to three post
 * pictures with Glide. It then writes the name, time, text, like and comment counts and the like
 * icon. A picture load is skipped when the ImageView's tag already holds the same key, which
 * avoids reloading on recycled rows.
 */
package com.zalrabex.hqky.ui.ac_main.fr_health;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.zalrabex.hqky.R;
import com.zalrabex.hqky.bean.HealthBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class HealthAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * The constructor replaces this empty list with the caller's reference, which is not copied
     * and may be null; with null, getCount reports 0.
     */
    List<HealthBean.ResultBean.RecordsBean> mlists = new ArrayList<>();
    LayoutInflater inflater;

    private String TAG = HealthAdapter.class.getSimpleName();
    private int selectedPosition = 0;// 选中的位置

    public HealthAdapter(Context context, List<HealthBean.ResultBean.RecordsBean> mlists) {
        super();
        this.mContext = context;
        // 通过LayoutInflater.from(参数）获取子布局，⼀般都写成这种形式
        inflater = LayoutInflater.from(context);
        this.mlists = mlists;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    @Override
    public int getCount() {
        return mlists == null ? 0 : mlists.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the boxed position, not the record at it; the item id is the position as well.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        ViewHolder viewHolder;
        //复用view，优化listView
        if (view == null) {
            // Inflated with a null parent, the new row is returned unattached and the ListView
            // adds it. The holder binds the views once and lives in the row's tag, so recycled
            // rows skip the lookups.
            view = inflater.inflate(R.layout.it_health, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // The avatar is loaded on every call with no tag check, and the default avatar shows until
        // it arrives.
        String imgurl=mlists.get(position).getUserPortrait();
        Glide.with(mContext).load(imgurl).placeholder(R.mipmap.deafult_ava).into(viewHolder.uiv);

        // The picture count decides how many of the three slots are visible, and with 0 or more
        // than 3 pictures the default case hides all three. INVISIBLE, unlike GONE, keeps each
        // slot's space in the layout.
        switch (mlists.get(position).getPicList().size()){
            case 1:
                String img=mlists.get(position).getPicList().get(0).getOssKey();
                viewHolder.iv1.setVisibility(View.VISIBLE);
                viewHolder.iv2.setVisibility(View.INVISIBLE);
                viewHolder.iv3.setVisibility(View.INVISIBLE);
                // The tag holds the key last loaded into iv1. Example: a recycled row last showed
                // key "a" and this record's key is "b"; they differ, so the tag becomes "b" and
                // Glide loads it. Had both been "a", no load would start. A null key equals a null
                // tag, so nothing loads then either.
                if(!TextUtils.equals(mlists.get(position).getPicList().get(0).getOssKey(),(String)viewHolder.iv1.getTag())) {
                    viewHolder.iv1.setTag(mlists.get(position).getPicList().get(0).getOssKey());
                    // CenterCrop fills the slot first, then one picture alone gets corners of 30
                    // px, while the two- and three-picture cases use 40.
                    Glide.with(mContext)
                            .load(img)
                            .transition(DrawableTransitionOptions.withCrossFade(500))
                            .placeholder(-1)
                            .error(R.mipmap.deafult_health)
                            .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(30)))
                            .into(viewHolder.iv1);
                }
                break;
            case 2:
                String img1=mlists.get(position).getPicList().get(0).getOssKey();
                String img2=mlists.get(position).getPicList().get(1).getOssKey();
                viewHolder.iv1.setVisibility(View.VISIBLE);
                viewHolder.iv2.setVisibility(View.VISIBLE);
                viewHolder.iv3.setVisibility(View.INVISIBLE);
                if(!TextUtils.equals(mlists.get(position).getPicList().get(0).getOssKey(),(String)viewHolder.iv1.getTag())) {
                    viewHolder.iv1.setTag(mlists.get(position).getPicList().get(0).getOssKey());
                    // Unlike the other loads in cases 2 and 3, this one sets no placeholder or
                    // error image.
                    Glide.with(mContext).load(img1)
                            .transition(DrawableTransitionOptions.withCrossFade(500))
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(40)))
                            .into(viewHolder.iv1);
                }
                if(!TextUtils.equals(mlists.get(position).getPicList().get(1).getOssKey(),(String)viewHolder.iv2.getTag())) {
                    viewHolder.iv2.setTag(mlists.get(position).getPicList().get(1).getOssKey());
                    Glide.with(mContext).load(img2)
                            .transition(DrawableTransitionOptions.withCrossFade(500))
                            .placeholder(-1)
                            .error(R.mipmap.deafult_health)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(40)))
                            .into(viewHolder.iv2);
                }
                break;
            case 3:
                String img4=mlists.get(position).getPicList().get(0).getOssKey();
                String img5=mlists.get(position).getPicList().get(1).getOssKey();
                String img6=mlists.get(position).getPicList().get(2).getOssKey();
                viewHolder.iv1.setVisibility(View.VISIBLE);
                viewHolder.iv2.setVisibility(View.VISIBLE);
                viewHolder.iv3.setVisibility(View.VISIBLE);
                if(!TextUtils.equals(mlists.get(position).getPicList().get(0).getOssKey(),(String)viewHolder.iv1.getTag())) {
                    viewHolder.iv1.setTag(mlists.get(position).getPicList().get(0).getOssKey());
                    Glide.with(mContext).load(img4)
                            .transition(DrawableTransitionOptions.withCrossFade(500))
                            .placeholder(-1)
                            .error(R.mipmap.deafult_health)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(40)))
                            .into(viewHolder.iv1);
                }
                if(!TextUtils.equals(mlists.get(position).getPicList().get(1).getOssKey(),(String)viewHolder.iv2.getTag())) {
                    viewHolder.iv2.setTag(mlists.get(position).getPicList().get(1).getOssKey());
                    Glide.with(mContext).load(img5)
                            .transition(DrawableTransitionOptions.withCrossFade(500))
                            .placeholder(-1)
                            .error(R.mipmap.deafult_health)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(40)))
                            .into(viewHolder.iv2);
                }
                if(!TextUtils.equals(mlists.get(position).getPicList().get(2).getOssKey(),(String)viewHolder.iv3.getTag())) {
                    viewHolder.iv3.setTag(mlists.get(position).getPicList().get(2).getOssKey());
                    Glide.with(mContext).load(img6)
                            .transition(DrawableTransitionOptions.withCrossFade(500))
                            .placeholder(-1)
                            .error(R.mipmap.deafult_health)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(40)))
                            .into(viewHolder.iv3);
                }
                break;
            default:
                // Hidden slots keep their tags. If a later record on this row has the same key in
                // that slot, the old image is left in place and simply shown again.
                viewHolder.iv1.setVisibility(View.INVISIBLE);
                viewHolder.iv2.setVisibility(View.INVISIBLE);
                viewHolder.iv3.setVisibility(View.INVISIBLE);
                break;
        }
        //设置名字，太长显示不下
        if(mlists.get(position).getUserName().length()>=10){
            viewHolder.tvname.setText(mlists.get(position).getUserName().substring(0,8));
        }else{
            viewHolder.tvname.setText(mlists.get(position).getUserName());
        }
        viewHolder.tvtime.setText(mlists.get(position).getCreateTime());
        viewHolder.tvcomment.setText(mlists.get(position).getContent());
        // Appending "" turns the count into a String so the text overload of setText is used; a
        // bare int would be read as a resource id.
        viewHolder.tvdz.setText(mlists.get(position).getLikeList().size()+"");
        viewHolder.tvpl.setText(mlists.get(position).getCommentList().size()+"");
        // The like icon is set from the record's flag on every call, so a recycled row never keeps
        // the icon of the record before it.
        if(mlists.get(position).isIsClickLike()){
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.dz1);
            viewHolder.ivdz.setImageDrawable(drawable);
        }else{
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.k_bz);
            viewHolder.ivdz.setImageDrawable(drawable);
        }

        return view;
    }

    /**
     * The fields stay package-private and annotated so that the binding class can assign them
     * directly.
     */
    static class ViewHolder {
        @BindView(R.id.uiv)
        CircleImageView uiv;
        @BindView(R.id.tvname)
        TextView tvname;
        @BindView(R.id.tvtime)
        TextView tvtime;
        @BindView(R.id.tvcomment)
        TextView tvcomment;
        @BindView(R.id.iv1)
        ImageView iv1;
        @BindView(R.id.iv2)
        ImageView iv2;
        @BindView(R.id.iv3)
        ImageView iv3;
        @BindView(R.id.rlimages)
        RelativeLayout rlimages;
        @BindView(R.id.tvpl)
        TextView tvpl;
        @BindView(R.id.ivpl)
        ImageView ivpl;
        @BindView(R.id.tvdz)
        TextView tvdz;
        @BindView(R.id.ivdz)
        ImageView ivdz;


        ViewHolder(View view) {
            ButterKnife.bind(this,view);
        }

    }
}
