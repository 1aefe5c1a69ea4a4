/*
 * Renders the user list as rows with an avatar, name, phone and checkbox, and reuses recycled rows
 * through ViewHolder tags. Each bind fills the row from the bean at its position. Checkbox toggles
 * are reported as type-7 MessageWarp events on the default EventBus instead of changing the bean
 * directly, which leaves ChoosePeopleActivity to store the new state.
 */
package com.zalrabex.hqky.ui.ac_choosepeople;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zalrabex.hqky.R;
import com.zalrabex.hqky.bean.MessageWarp;
import com.zalrabex.hqky.bean.UserInfoBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChoosePeopleAdapter extends BaseAdapter {

    private   String TAG="ChoosePeopleAdapter";

    List<UserInfoBean.ResultBean> mlists = new ArrayList<>();
    private Context mContext;
       LayoutInflater inflater;
     /**
      * The list is stored by reference, not copied, so the bean updates that ChoosePeopleActivity
      * makes show up here on the next getView.
      */
     public ChoosePeopleAdapter(Context mContext,List<UserInfoBean.ResultBean>  mlists){
        super();
        this.mContext=mContext;
        inflater= LayoutInflater.from(mContext);
        this.mlists=mlists;

    }


    private int selectedPosition = 0;

    //设置选中的position
    public void setSelectedPosition(int position) {
        selectedPosition = position;

    }


    @Override
    public int getCount() {
        // A null list counts as zero rows, so no position is requested from getView in that case.
        return mlists==null?0:mlists.size();
    }

    @Override
    public Object getItem(int i) {
        return i;
    }

    @Override
    public long getItemId(int i) {
        return  i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;

        // A fresh row inflates it_userinfo and stores its holder as the view tag; a recycled row
        // reuses that holder and skips the view lookups.
        if (view == null) {
            view =  inflater.inflate(R.layout.it_userinfo,null);
            holder = new  ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (  ViewHolder) view.getTag();
        }
        String url =mlists.get(position).getPortrait();
        // deafult_ava is shown while the portrait loads and also when loading fails.
        Glide.with(mContext).load(url).placeholder(R.mipmap.deafult_ava).error(R.mipmap.deafult_ava).into(holder.ivs);
        holder.tvname.setText(mlists.get(position).getName());

        holder.tvp.setText("联系电话:"+mlists.get(position).getPhone());

          // 复用的view仍带着旧位置的监听,先移除以免setChecked改到别的条目
          holder.check.setOnCheckedChangeListener(null);
          holder.check.setChecked(  mlists.get(position).getIsAuthDevice());
          holder.check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
              @Override
              public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                  MessageWarp.SQ sq =new MessageWarp.SQ();
                  sq.setCheck(b);
                  // The captured position is the row's index in mlists, and the activity uses it
                  // to pick which bean receives flag b.
                  sq.setPos(position);
               EventBus.getDefault().post(new MessageWarp(7,sq));

              }
          });


        return view;
    }
    static
    class ViewHolder {
        @BindView(R.id.ivs)
        CircleImageView ivs;
        @BindView(R.id.tvname)
        TextView tvname;
        @BindView(R.id.check)
        AppCompatCheckBox check;
        @BindView(R.id.tvp)
        TextView tvp;

 ViewHolder(View view) {
            ButterKnife.bind(this, view);

     }

    }



}
