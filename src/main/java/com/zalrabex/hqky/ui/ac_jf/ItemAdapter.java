/*
 * Backs a ListView of points-history records, one row per record showing its time, signed points
 * and a type label. Rows are recycled through a ViewHolder stored in each view's tag. getView
 * rewrites the text and colour of every field, so a recycled row keeps nothing from its previous
 * record.
 */
package com.zalrabex.hqky.ui.ac_jf;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalrabex.hqky.R;
import com.zalrabex.hqky.bean.JFBean;

import java.util.ArrayList;
import java.util.List;

public class ItemAdapter extends BaseAdapter
{
    private String TAG = "ItemAdapter";
    private Context mContext;
    LayoutInflater inflater;
    /**
     * The constructor stores the caller's list itself, so records the caller appends appear after
     * notifyDataSetChanged.
     */
    List<JFBean.ResultBean.RecordsBean> mlists = new ArrayList<>();
    private int selectedPosition = 0;//选中的位置


    public ItemAdapter(Context context, List<JFBean.ResultBean.RecordsBean> lists)
    {
        this.mContext = context;
        this.inflater = LayoutInflater.from(mContext);
        this.mlists = lists;
    }

    public void setSelectedPosition(int position)
    {
        selectedPosition = position;
    }

    @Override
    public int getCount()
    {
        // A null list counts as zero rows.
        return mlists == null ? 0 : mlists.size();
    }

    @Override
    public Object getItem(int position)
    {
        return position;
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent)
    {
        ViewHolder holder;
        // A new row is inflated only when none is offered for reuse, and its holder is kept in the
        // tag for later calls.
        if (convertView == null)
        {
            convertView = inflater.inflate(R.layout.it_jf, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        else
        {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvsj.setText(mlists.get(position).getCreateTime());
        // Positive points get a plus sign and the layout's colour, so 5 shows "+5". Zero and
        // negative values print as they are, for example "-3" or "0", in colour cid1.
        if(mlists.get(position).getPoints()>0){
            holder.tvfs.setText("+"+mlists.get(position).getPoints());
            holder.tvfs.setTextColor(holder.defaultColors);
        }else{
            holder.tvfs.setText(""+mlists.get(position).getPoints());
            holder.tvfs.setTextColor(mContext.getResources().getColor(R.color.cid1));
        }
        /**
         *    1->订单积分，2->兑换扣减，3->退款扣减，4->管理员变更
         */
        if(mlists.get(position).getType()==1){
            holder.tvt.setText("订单积分");
        }else  if(mlists.get(position).getType()==2){
            holder.tvt.setText("兑换扣减");
        }else  if(mlists.get(position).getType()==3){
            holder.tvt.setText("退款扣减");
        }else{
            // Every type other than 1, 2 or 3 lands here, so unknown values also read as the
            // administrator-change label.
            holder.tvt.setText("管理员变更");
        }
        return convertView;
    }

    static class ViewHolder
    {
        @BindView(R.id.tvfs)
        TextView tvfs;
        @BindView(R.id.tvt)
        TextView tvt;
        @BindView(R.id.tvsj)
        TextView tvsj;
        // layout colour of tvfs, restored when a recycled row shows positive points
        ColorStateList defaultColors;

        ViewHolder(View view)
        {
            ButterKnife.bind(this, view);
            // The colour is read right after binding, before any setTextColor call, so it is the
            // colour the layout defines.
            defaultColors = tvfs.getTextColors();
        }
    }

}
