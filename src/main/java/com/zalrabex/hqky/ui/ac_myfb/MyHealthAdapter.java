/*
 * Turns a list of post records into ListView rows. getView reuses a recycled row together with its
 * holder and loads the round avatar. It shows up to three cropped, rounded pictures and fills in
 * the name, time, text, like count, comment count and like icon. The holder's fields are filled by
 * ButterKnife through MyHealthAdapter$ViewHolder_ViewBinding. The adapter keeps the caller's list
 * object rather than a copy, so edits the caller makes show once the adapter is told its data
 * changed.
 */
package com.zalrabex.hqky.ui.ac_myfb;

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
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.zalrabex.hqky.R;
import com.zalrabex.hqky.bean.HealthBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class MyHealthAdapter extends BaseAdapter {
    private String TAG = "HealthAdapter";

    /**
     * The empty ArrayList is replaced in the constructor by the caller's list, which may be null.
     */
    List<HealthBean.ResultBean.RecordsBean> mlists = new ArrayList<>();
    private Context mContext;
    LayoutInflater inflater;

    public MyHealthAdapter(Context context, List<HealthBean.ResultBean.RecordsBean> lists) {
        mContext = context;
        inflater = LayoutInflater.from(context);
        mlists = lists;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, so getView is never asked for a position in a null list.
        return mlists == null ? 0 : mlists.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the boxed position, not the record. Code that needs the record reads it from the
        // list by that position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A view is inflated only when the ListView has no recycled row to offer. The holder is
        // stored in the row's tag, so later calls for a recycled row skip the view lookups.
        if (convertView == null) {
            // Inflating with a null parent means the root view's layout_ attributes in it_health
            // get no parent to apply to.
            convertView = inflater.inflate(R.layout.it_health, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        String url = mlists.get(position).getUserPortrait();
        // The default avatar is shown while the image loads and again if the load fails.
        Glide.with(mContext).load(url).placeholder(R.mipmap.deafult_ava).error(R.mipmap.deafult_ava).into(viewHolder.uiv);

        // The image view's tag holds the key of the loaded picture so it is not reloaded
        int size = mlists.get(position).getPicList().size();
        // The picture count decides how many of the three image views are visible. For example, 2
        // pictures make iv1 and iv2 visible and iv3 invisible. Zero pictures, or four or more,
        // fall to the default branch and hide all three. INVISIBLE keeps each view's space in the
        // layout.
        switch (size) {
            case 1:
                String url1 = mlists.get(position).getPicList().get(0).getOssKey();
                viewHolder.iv1.setVisibility(View.VISIBLE);
                viewHolder.iv2.setVisibility(View.INVISIBLE);
                viewHolder.iv3.setVisibility(View.INVISIBLE);
                // A freshly inflated view has no tag, so TextUtils.equals sees null against the
                // key and the load runs. A recycled row already showing the same key skips the
                // request and keeps its drawable.
                String tag1 = (String) viewHolder.iv1.getTag();
                if (!TextUtils.equals(mlists.get(position).getPicList().get(0).getOssKey(), tag1)) {
                    viewHolder.iv1.setTag(mlists.get(position).getPicList().get(0).getOssKey());
                    // CenterCrop runs before RoundedCorners(40), so the corners are cut from the
                    // already cropped bitmap. The new picture fades in over 500 ms.
                    Glide.with(mContext).load(url1).transition(DrawableTransitionOptions.withCrossFade(500))
                            .apply(new RequestOptions()
                                    .transforms(
                                            new CenterCrop(),
                                            new RoundedCorners(40)))
                            .into(viewHolder.iv1);
                }
                break;
            case 2:
                String url21 = mlists.get(position).getPicList().get(0).getOssKey();
                String url22 = mlists.get(position).getPicList().get(1).getOssKey();
                viewHolder.iv1.setVisibility(View.VISIBLE);
                viewHolder.iv2.setVisibility(View.VISIBLE);
                viewHolder.iv3.setVisibility(View.INVISIBLE);
                // Each image view keeps its own tag, so a row going from one picture to two
                // reloads iv1 only if its first key changed.
                String tag21 = (String) viewHolder.iv1.getTag();
                if (!TextUtils.equals(mlists.get(position).getPicList().get(0).getOssKey(), tag21)) {
                    viewHolder.iv1.setTag(mlists.get(position).getPicList().get(0).getOssKey());
                    Glide.with(mContext).load(url21).transition(DrawableTransitionOptions.withCrossFade(500))
                            .apply(new RequestOptions()
                                    .transforms(
                                            new CenterCrop(),
                                            new RoundedCorners(40)))
                            .into(viewHolder.iv1);
                }
                String tag22 = (String) viewHolder.iv2.getTag();
                if (!TextUtils.equals(mlists.get(position).getPicList().get(1).getOssKey(), tag22)) {
                    viewHolder.iv2.setTag(mlists.get(position).getPicList().get(1).getOssKey());
                    Glide.with(mContext).load(url22).transition(DrawableTransitionOptions.withCrossFade(500))
                            .apply(new RequestOptions()
                                    .transforms(
                                            new CenterCrop(),
                                            new RoundedCorners(40)))
                            .into(viewHolder.iv2);
                }

                break;
            case 3:
                String url31 = mlists.get(position).getPicList().get(0).getOssKey();
                String url32 = mlists.get(position).getPicList().get(1).getOssKey();
                String url33 = mlists.get(position).getPicList().get(2).getOssKey();
                viewHolder.iv1.setVisibility(View.VISIBLE);
                viewHolder.iv2.setVisibility(View.VISIBLE);
                viewHolder.iv3.setVisibility(View.VISIBLE);

                String tag31 = (String) viewHolder.iv1.getTag();
                if (!TextUtils.equals(mlists.get(position).getPicList().get(0).getOssKey(), tag31)) {
                    viewHolder.iv1.setTag(mlists.get(position).getPicList().get(0).getOssKey());
                    Glide.with(mContext).load(url31).transition(DrawableTransitionOptions.withCrossFade(500))
                            .apply(new RequestOptions()
                                    .transforms(
                                            new CenterCrop(),
                                            new RoundedCorners(40)))
                            .into(viewHolder.iv1);
                }
                String tag32 = (String) viewHolder.iv2.getTag();
                if (!TextUtils.equals(mlists.get(position).getPicList().get(1).getOssKey(), tag32)) {
                    viewHolder.iv2.setTag(mlists.get(position).getPicList().get(1).getOssKey());
                    Glide.with(mContext).load(url32).transition(DrawableTransitionOptions.withCrossFade(500))
                            .apply(new RequestOptions()
                                    .transforms(
                                            new CenterCrop(),
                                            new RoundedCorners(40)))
                            .into(viewHolder.iv2);
                }
                String tag33 = (String) viewHolder.iv3.getTag();
                if (!TextUtils.equals(mlists.get(position).getPicList().get(2).getOssKey(), tag33)) {
                    viewHolder.iv3.setTag(mlists.get(position).getPicList().get(2).getOssKey());
                    Glide.with(mContext).load(url33).transition(DrawableTransitionOptions.withCrossFade(500))
                            .apply(new RequestOptions()
                                    .transforms(
                                            new CenterCrop(),
                                            new RoundedCorners(40)))
                            .into(viewHolder.iv3);
                }

                break;
            // All three views are hidden, but their tags and drawables are left as they are. If a
            // later row brings back the same keys, the views become visible again without a new
            // load.
            default:
                viewHolder.iv1.setVisibility(View.INVISIBLE);
                viewHolder.iv2.setVisibility(View.INVISIBLE);
                viewHolder.iv3.setVisibility(View.INVISIBLE);
                break;
        }
        viewHolder.tvname.setText(mlists.get(position).getUserName());
        viewHolder.tvtime.setText(mlists.get(position).getCreateTime());
        viewHolder.tvcomment.setText(mlists.get(position).getContent());
        // The "" + step makes the value a String. setText(int) would treat the number as a string
        // resource id, whereas a count of 5 needs to appear as the text "5".
        viewHolder.tvdz.setText("" + mlists.get(position).getLikeList().size());
        viewHolder.tvpl.setText("" + mlists.get(position).getCommentList().size());

        // The icon is set on both branches because a recycled row would otherwise keep the icon of
        // the record it showed before.
        if (mlists.get(position).isIsClickLike()) {
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.dz1);
            viewHolder.ivdz.setImageDrawable(drawable);
        } else {
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.k_bz);
            viewHolder.ivdz.setImageDrawable(drawable);
        }

        return convertView;
    }


    /**
     * Being static, the holder keeps no reference to the adapter. Each row's tag owns exactly one
     * holder.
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
            ButterKnife.bind(this, view);
        }

    }
}
