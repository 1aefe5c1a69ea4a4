/*
 * Fills the message list's rows from a list of message beans that the caller passes in and the
 * adapter keeps by reference. getView reuses a row view when the ListView hands one back and keeps
 * its ViewHolder in the view tag. It then sets the icon and sender title by message type, and the
 * content and creation-time text. getCount reports zero for a null list, and getItem and getItemId
 * both return the position itself.
 */
package com.zalrabex.hqky.ui.ac_messagelist;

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
import com.zalrabex.hqky.bean.MessageBean;

import java.util.ArrayList;
import java.util.List;

public class MessageAdapter extends BaseAdapter {
    private String TAG = MessageAdapter.class.getSimpleName();

    private Context mContext;

    LayoutInflater inflater;
    /**
     * The empty list is replaced by the constructor argument, which may be null; getCount guards
     * that case and getView reads from it on every call.
     */
    List<MessageBean.ResultBean.MessagesBean> mlists = new ArrayList<>();

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    private int selectedPosition = 0;

    public MessageAdapter(Context context, List<MessageBean.ResultBean.MessagesBean> mlists) {
        this.mContext = context;
        inflater = LayoutInflater.from(mContext);
        this.mlists = mlists;
    }

    @Override
    public int getCount() {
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
    public View getView(final int position, View view, ViewGroup parent) {
        ViewHolder holder;
        // A null view means the ListView has no row to recycle, so one is inflated and its holder
        // stored in the tag; otherwise the tagged holder is reused and no lookups are repeated.
        if (view == null) {
            view = inflater.inflate(R.layout.it_message, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // The type picks the row's icon and title, for example type 2 shows the system icon with
        // the system-notice label and type 4 the order icon with the order-message label.
        if (mlists.get(position).getType() == 1) {
            holder.iv1.setImageResource(R.mipmap.icon_hs);
            holder.tv.setText("海沁小护士");
        } else if (mlists.get(position).getType() == 2) {
            holder.iv1.setImageResource(R.mipmap.icon_xt);
            holder.tv.setText("系统通知");
        } else if (mlists.get(position).getType() == 3) {
            holder.iv1.setImageResource(R.mipmap.icon_tz);
            holder.tv.setText("消息通知");
        } else if (mlists.get(position).getType() == 4) {
            holder.iv1.setImageResource(R.mipmap.icon_dd);
            holder.tv.setText("订单消息");
        }
        // Content and creation time are set for every row, whatever its type.
        holder.tv1.setText(mlists.get(position).getContent());
        holder.tvdate1.setText(mlists.get(position).getCreateTime());

        return view;
    }



    /**
     * The fields are filled by the generated binding class when ButterKnife.bind runs in the
     * constructor.
     */
    static class ViewHolder {
        @BindView(R.id.iv1)
        ImageView iv1;
        @BindView(R.id.tv)
        TextView tv;
        @BindView(R.id.tv1)
        TextView tv1;
        @BindView(R.id.tvdate1)
        TextView tvdate1;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }


}
