/*
 * Lists orders in a ListView, one row per record, and reuses rows through a ViewHolder stored as
 * the row's tag. Each row shows the order id, a status label chosen from the numeric status, the
 * amount, and one nested line for every item in the order, rebuilt each time the row is bound. The
 * list passed in is held by reference, so a caller can add to it and then call
 * notifyDataSetChanged.
 */
package com.zalrabex.hqky.ui.ac_order.fr_order;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zalrabex.hqky.R;
import com.zalrabex.hqky.bean.OrderBean;
import com.gcssloop.widget.RCImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单
 */
public class OrderAdapter extends BaseAdapter {
    private Context mContext;
    private String TAG = "OrderAdapter";
    LayoutInflater inflater;
    /**
     * Same object the caller passed in; a null list makes getCount report zero.
     */
    List<OrderBean.ResultBean.RecordsBean> mlists = new ArrayList<>();

    public OrderAdapter(Context context, List<OrderBean.ResultBean.RecordsBean> list) {
        mContext = context;
        inflater = LayoutInflater.from(context);
        mlists = list;
    }

    private int selectedPosition = 0;

    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    @Override
    public int getCount() {
        if (mlists == null)
            return 0;
        return mlists.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position rather than the record, so a caller that needs the record reads it
        // from the list it owns.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled row already carries its holder in the tag, so inflation and view lookup run
        // only for new rows.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.it_order, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else holder = (ViewHolder) convertView.getTag();
        holder.tvdd.setText("订单编号:" + mlists.get(position).getId());
        // A status with no case, such as 6, gets an empty label.
        switch (mlists.get(position).getStatus()) {
            case 1:
                holder.tvzt.setText("待付款");
                break;
            case 2:
                holder.tvzt.setText("待发货");
                break;
            case 3:
                holder.tvzt.setText("待收货");
                break;
            case 4:
                holder.tvzt.setText("交易完成");
                break;
            case 5:
                holder.tvzt.setText("已取消");
                break;
            case 7:
                holder.tvzt.setText("售后中");
                break;
            case 8:
                holder.tvzt.setText("已退款");
                break;
            default:
                holder.tvzt.setText("");
                break;
        }
        holder.tvzj.setText("￥" + mlists.get(position).getAmount());
        // A recycled row still holds the item lines of the order it showed before, so they are
        // removed before this order's items are added.
        holder.ll.removeAllViews();
        for (int i = 0; i < mlists.get(position).getMerchandiseList().size(); i++) {
            // One inflated line per item: an order with two items gets two lines, each with image,
            // name, unit, unit price and a quantity such as X2.
            View it_view = View.inflate(mContext, R.layout.it_order_deatail, null);

            RCImageView imageView = it_view.findViewById(R.id.riv);
            TextView tvname = it_view.findViewById(R.id.name);
            TextView itname1 = it_view.findViewById(R.id.name1);
            TextView price = it_view.findViewById(R.id.price);
            TextView tvnum = it_view.findViewById(R.id.tvnum);
            String url = mlists.get(position).getMerchandiseList().get(i).getMerchandisePic();
            // The default image shows while the picture loads and stays in place if loading fails.
            Glide.with(mContext)
                    .load(url)
                    .placeholder(R.mipmap.deafult_health)
                    .error(R.mipmap.deafult_health)
                    .into(imageView);
            tvname.setText(mlists.get(position).getMerchandiseList().get(i).getMerchandiseName());
            itname1.setText("规格:" + mlists.get(position).getMerchandiseList().get(i).getUnit());
            price.setText("" + mlists.get(position).getMerchandiseList().get(i).getUnitPrice());
            tvnum.setText("X" + mlists.get(position).getMerchandiseList().get(i).getQuantity());
            holder.ll.addView(it_view);
        }
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tvdd)
        TextView tvdd;
        @BindView(R.id.tvzt)
        TextView tvzt;
        @BindView(R.id.ll)
        LinearLayout ll;
        @BindView(R.id.tvzj)
        TextView tvzj;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
