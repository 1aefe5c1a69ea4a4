/*
 * List adapter for the device list. Each row is inflated from it_mac and shows the record's serial
 * and type name, and rows are recycled through a ViewHolder kept in the view tag. Tapping a row's
 * ivs image opens ScanfActivity, passing that record's id under KeyConfig.mid. The adapter keeps
 * the caller's list by reference rather than copying it, so the activity can append records and
 * call notifyDataSetChanged.
 */
package com.zalrabex.hqky.ui.ac_mymac;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalrabex.hqky.R;
import com.zalrabex.hqky.bean.MacBean;
import com.zalrabex.hqky.ui.ac_scanf.ScanfActivity;
import com.zalrabex.hqky.util.KeyConfig;

import java.util.ArrayList;
import java.util.List;

public class MacAdapter extends BaseAdapter {
    private String TAG = "MacAdapter";
    List<MacBean.ResultBean.RecordsBean> mlists = new ArrayList<>();
    LayoutInflater inflater;
    private Context mContext;
    private int selectedPosition = 0;

    public MacAdapter(Context mContext, List<MacBean.ResultBean.RecordsBean> mlist) {
        this.mContext = mContext;
        this.inflater = LayoutInflater.from(mContext);
        this.mlists = mlist;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the ListView shows no rows instead of failing.
        return mlists == null ? 0 : mlists.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A fresh row is inflated and its holder bound only when no recycled view is offered;
        // otherwise the holder stored in the tag is reused.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.it_mac, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.macname.setText(mlists.get(position).getSn());
        viewHolder.macfun.setText(mlists.get(position).getTypeName());
        // The listener is set again on every bind and replaces the one from the row's previous
        // position, so a recycled row opens the record it now shows.
        viewHolder.ivs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra(KeyConfig.mid, mlists.get(position).getId());
                intent.setClass(mContext, ScanfActivity.class);
                mContext.startActivity(intent);
            }
        });

        return convertView;
    }


    static class ViewHolder {
        @BindView(R.id.macname)
        TextView macname;
        @BindView(R.id.macfun)
        TextView macfun;
        @BindView(R.id.ivs)
        ImageView ivs;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
