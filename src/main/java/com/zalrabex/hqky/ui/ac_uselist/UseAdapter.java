/*
 * Feeds usage-history records into a ListView as rows built from the it_use layout. It holds the
 * caller's list rather than a copy, so the activity can append records and call
 * notifyDataSetChanged to show them. Rows are recycled: a holder is created once per inflated
 * view, stored in its tag, and only the four text fields are refilled on each getView call.
 */
package com.zalrabex.hqky.ui.ac_uselist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalrabex.hqky.R;
import com.zalrabex.hqky.bean.UseBean;

import java.util.ArrayList;
import java.util.List;

public class UseAdapter extends BaseAdapter {
    private String TAG = "UseAdapter";
    LayoutInflater inflater;
    /**
     * The constructor replaces this empty list with the caller's list object, so later additions
     * to that list show up here.
     */
    List<UseBean.ResultBean.RecordsBean> mlists = new ArrayList<>();
    private int selectedPosition = 0;// 选中的位置
    private Context mContext;

    public UseAdapter(final Context mContext, List<UseBean.ResultBean.RecordsBean> mlists) {
        this.mContext = mContext;
        this.inflater = LayoutInflater.from(mContext);
        this.mlists = mlists;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    @Override
    public int getCount() {
        // A null list is reported as zero rows, so the ListView draws nothing rather than failing.
        return mlists == null ? 0 : mlists.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself as an Integer, not the record at that position.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only when the ListView has no view to recycle is a row inflated and its holder created
        // and stored in the tag. A recycled view reuses its stored holder.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.it_use, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            //取出holder
            holder = (ViewHolder) convertView.getTag();
        }
        // Each text is a fixed label followed by the record's value, so a missing value shows as
        // the label followed by "null".
        holder.tvtime.setText("扫描时间:" + mlists.get(position).getUseTime());
        holder.tvname.setText("使用人员:" + mlists.get(position).getUserName());
        holder.tvid.setText("设备SN:" + mlists.get(position).getDeviceSN());
        holder.tvpw.setText("密码:" + mlists.get(position).getPassword());
        return convertView;
    }

    /**
     * Its fields are filled by ButterKnife.bind through the matching ViewBinding class.
     */
    static class ViewHolder {
        @BindView(R.id.ivs)
        ImageView ivs;
        @BindView(R.id.tvtime)
        TextView tvtime;
        @BindView(R.id.tvname)
        TextView tvname;
        @BindView(R.id.tvid)
        TextView tvid;
        @BindView(R.id.tvpw)
        TextView tvpw;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
