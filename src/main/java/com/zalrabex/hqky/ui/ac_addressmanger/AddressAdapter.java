/*
 * Feeds a list of address results to a list view, one inflated row per entry, showing name, phone,
 * region and street plus a marker for the default address. Rows are recycled: a new row gets a
 * holder bound by ButterKnife and stored in the view tag, and a reused row takes its holder back
 * from the tag. Tapping a row's edit icon opens the add-address screen with that entry as an
 * extra.
 */
package com.zalrabex.hqky.ui.ac_addressmanger;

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
import com.zalrabex.hqky.bean.AddressBean;
import com.zalrabex.hqky.ui.ac_addaddress.AddAddressActivity;
import com.zalrabex.hqky.util.KeyConfig;

import java.util.ArrayList;
import java.util.List;

public class AddressAdapter extends BaseAdapter {
    private String TAG = "AddressAdapter";
    LayoutInflater inflater;
    /**
     * The constructor replaces this list with the caller's list reference, so later changes to the
     * caller's list show up on the next redraw.
     */
    List<AddressBean.ResultBean> mlists = new ArrayList<>();
    private Context mContext;
    private int selectedPosition = 0;

    public AddressAdapter(Context mContext, List<AddressBean.ResultBean> mlists) {
        this.mContext = mContext;
        this.inflater = LayoutInflater.from(mContext);
        this.mlists = mlists;

    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows instead of a crash.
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

        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.it_address, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            // 取出holder
            viewHolder = (ViewHolder) convertView.getTag();

        }
        // INVISIBLE rather than GONE keeps the marker's space, so rows line up whether or not they
        // are the default.
        if (mlists.get(position).isIsDefault()) {
            viewHolder.tvdeafult.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tvdeafult.setVisibility(View.INVISIBLE);
        }

        viewHolder.tvname.setText(mlists.get(position).getName());
        viewHolder.tvphone.setText(mlists.get(position).getPhone());
        // Region name and street address are joined with a line break, so they show on two lines
        // in one text view.
        viewHolder.tvaddress.setText(mlists.get(position).getRegionName() + "\n" + mlists.get(position).getAddress());
        // The listener is set again on every call because a recycled row may have shown another
        // position; the click reads the entry at this call's position.
        viewHolder.editadd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(mContext, AddAddressActivity.class);
                intent.putExtra(KeyConfig.address, mlists.get(position));
                mContext.startActivity(intent);
            }
        });


        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tvname)
        TextView tvname;
        @BindView(R.id.tvphone)
        TextView tvphone;
        @BindView(R.id.tvdeafult)
        TextView tvdeafult;
        @BindView(R.id.tvaddress)
        TextView tvaddress;
        @BindView(R.id.editadd)
        ImageView editadd;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
