/*
 * Turns device page records into rows showing each record's serial number and type name, reusing
 * recycled rows through a holder stored as the row's tag. MacListMainDialog appends later pages to
 * the same list and calls notifyDataSetChanged, and getCount and getView read the list on every
 * call, so new rows appear without a new adapter.
 */
package com.zalrabex.hqky.dialog.maclist_main;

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
import com.zalrabex.hqky.bean.MacPageBean;

import java.util.ArrayList;
import java.util.List;

public class MaccMainAdapter extends BaseAdapter {
    private String TAG = "MaccMainAdapter";
    List<MacPageBean.ResultBean.RecordsBean> mlists = new ArrayList<>();
    private Context mContext;
    LayoutInflater inflater;
    private int selectedPosition = 0;
    private int index = 0;

    public MaccMainAdapter(Context context, List<MacPageBean.ResultBean.RecordsBean> list) {
        mContext = context;
        inflater = LayoutInflater.from(context);
        mlists = list;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the ListView shows no rows instead of failing.
        return mlists == null ? 0 : mlists.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position, not the record; the dialog's click handler looks the record up in
        // its own list by position.
        return position;
    }

    @Override
    public long getItemId(int id) {
        return id;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MaccMainAdapter.ViewHolder view = null;
        // Inflates and tags a row only when nothing is recycled; otherwise the holder from the tag
        // is reused and both texts are overwritten.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.it_maccc, null);
            view = new MaccMainAdapter.ViewHolder(convertView);
            convertView.setTag(view);
        } else {
            view = (MaccMainAdapter.ViewHolder) convertView.getTag();
        }

        view.macname.setText(mlists.get(position).getSn());
        view.macfun.setText(mlists.get(position).getTypeName());

        return convertView;
    }




    /**
     * Views of one row, bound by the generated binding; getView sets only the two texts and leaves
     * ivs as inflated.
     */
    static class ViewHolder {
        @BindView(R.id.macname)
        TextView macname;
        @BindView(R.id.macfun)
        TextView macfun;
        @BindView(R.id.ivs)
        ImageView ivs;

        ViewHolder(View v) {
            ButterKnife.bind(this, v);

        }
    }

}
