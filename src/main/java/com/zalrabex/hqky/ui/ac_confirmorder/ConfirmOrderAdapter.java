/*
 * Fills one list row per ShopCarBean.ResultBean with an image, name, description, unit price and a
 * quantity summed over the item's device list. The first call for a row inflates it and keeps a
 * ViewHolder in its tag. Later calls with a recycled view reuse that holder and only bind the
 * data.
 */
package com.zalrabex.hqky.ui.ac_confirmorder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zalrabex.hqky.R;
import com.zalrabex.hqky.bean.ShopCarBean;
import com.gcssloop.widget.RCImageView;

import java.util.ArrayList;
import java.util.List;

public class ConfirmOrderAdapter extends BaseAdapter {
    private Context mContext;
    private String TAG="ConfirmOrderAdapter";
    /**
     * The constructor replaces this with the caller's list itself, not a copy, so the caller's
     * later changes show once the adapter is notified.
     */
    List<ShopCarBean.ResultBean> mlists = new ArrayList<>();
    private int selectedPosition = 0;
    LayoutInflater inflater;

    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    public ConfirmOrderAdapter(Context mContext, List<ShopCarBean.ResultBean> list) {
        this.mContext = mContext;
        this.inflater = LayoutInflater.from(mContext);
        mlists = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no rows are requested.
        return mlists == null ? 0 : mlists.size();
    }

    @Override
    public Object getItem(int position) {
        // This returns the position, not the bean, so callers that need the item must read the
        // list themselves.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // The holder in the tag saves the view lookups on every call after the first inflation.
        if (view == null) {
            view = inflater.inflate(R.layout.it_product, null);
            holder = new ViewHolder(view);
            view.setTag(holder);

        } else {
            holder = (ViewHolder) view.getTag();
        }

            // The same image is used for the placeholder and for errors, so a failed load looks
            // like one still in progress.
            Glide.with(mContext).load(mlists.get(i).getPic()).placeholder(R.mipmap.deafult_health)
                    .error(R.mipmap.deafult_health).into(holder.riv);

        holder.name.setText(mlists.get(i).getName());
        holder.name1.setText( mlists.get(i).getDescription());
        holder.price.setText("￥"+mlists.get(i).getUnitPrice());
        // The quantity is the sum of getNum over the device list: devices with nums 2 and 3 show
        // "X5", and an empty list shows "X0".
        int num=0;
        for (int j = 0; j <mlists.get(i).getBizDeviceList().size() ; j++) {
           num+=mlists.get(i).getBizDeviceList().get(j).getNum();
        }

        holder.tvnum.setText("X"+num);

        return view;
    }

    /**
     * ButterKnife.bind fills these fields through the generated binding class, which looks them up
     * by the ids given here.
     */
    static class ViewHolder {
        @BindView(R.id.riv)
        RCImageView riv;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.name1)
        TextView name1;
        @BindView(R.id.price)
        TextView price;
        @BindView(R.id.tvnum)
        TextView tvnum;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
