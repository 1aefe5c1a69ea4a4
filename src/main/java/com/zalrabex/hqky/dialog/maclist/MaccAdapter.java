/*
 * Adapts a list of device beans into rows showing a serial number and an editable quantity. Each
 * getView binds the row, then installs minus and plus click handlers, a text watcher and a focus
 * listener, all capturing that row's position and writing straight into the shared bean list.
 * Every quantity change posts MessageWarp(9) on the default EventBus so subscribers elsewhere
 * learn of it.
 */
package com.zalrabex.hqky.dialog.maclist;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalrabex.hqky.R;
import com.zalrabex.hqky.bean.MessageWarp;
import com.zalrabex.hqky.bean.ShopCarBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MaccAdapter extends BaseAdapter {
    private String TAG = "MaccAdapter";
    List<ShopCarBean.ResultBean.BizDeviceListBean> mlists = new ArrayList<>();
    private Context mContext;
    LayoutInflater inflater;
    private int selectedPosition = 0;
    private int index = 0;
    private boolean fflag = false;

    public MaccAdapter(Context context, List<ShopCarBean.ResultBean.BizDeviceListBean> list) {
        mContext = context;
        inflater = LayoutInflater.from(context);
        mlists = list;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    @Override
    public int getCount() {
        return mlists == null ? 0 : mlists.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the bean; code needing the bean must index the list.
        return position;
    }

    @Override
    public long getItemId(int id) {
        return id;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MaccAdapter.ViewHolder view = null;
        // A row is inflated and its holder stored as the tag only when convertView is null;
        // otherwise the holder stored on the recycled row is reused.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.it_macc, null);
            view = new MaccAdapter.ViewHolder(convertView);
            convertView.setTag(view);
        } else {
            view = (MaccAdapter.ViewHolder) convertView.getTag();
        }

        // Texts are refreshed on every bind because a recycled row may still show another
        // position's data.
        view.tv1.setText(mlists.get(position).getSn());
        view.tvnum.setText("" + mlists.get(position).getNum());


        EditText tvnum = view.tvnum;
        // Handlers are reassigned on every bind so a recycled row acts on its current position
        // rather than the one it was first built for.
        view.tvreduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int numm = mlists.get(position).getNum();
                // Keeps the quantity at 0 or above: a tap turns 1 into 0, and further taps at 0
                // change nothing and post no event.
                if (numm == 0) {
                    return;
                }
                mlists.get(position).setNum(numm-1);
                tvnum.setText(""+(numm-1));

                EventBus.getDefault().post(new MessageWarp(9));


            }
        });
        view.tvadd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int numm = mlists.get(position).getNum();
                // Upper bound for the plus button: 9998 becomes 9999, and a tap at 9999 changes
                // nothing.
                if (numm == 9999) {
                    return;
                }
                mlists.get(position).setNum(numm+1);
                tvnum.setText(""+(numm+1));

                EventBus.getDefault().post(new MessageWarp(9));


            }
        });


        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Besides being attached only on focus, the watcher ignores any change that
                // arrives while the field is unfocused, leaving the bean untouched.
                if(!tvnum.hasFocus()){
                    return;
                }

                // An emptied field counts as 0: the bean gets 0 and the field shows "0". The
                // watcher is detached around setText because setText would otherwise call
                // afterTextChanged again and recurse.
                if(s==null||s.toString().length()==0){
                    mlists.get(position).setNum(0);
                    tvnum.removeTextChangedListener(this);
                    tvnum.setText("0");
                    tvnum.addTextChangedListener(this);
                }else {
                    // Writing the parsed value back normalises the text, e.g. typing "007" stores
                    // 7 and the field then shows "7".
                    int num = Integer.parseInt(s.toString());
                    mlists.get(position).setNum(num);
                    tvnum.removeTextChangedListener(this);
                    tvnum.setText("" + num);
                    tvnum.addTextChangedListener(this);
                }
                EventBus.getDefault().post(new MessageWarp(9));


            }
        };
        // The watcher is only attached while the field has focus, so programmatic updates don't trigger it
        view.tvnum.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    tvnum.addTextChangedListener(watcher);
                }else {
                    tvnum.removeTextChangedListener(watcher);
                }
            }
        });



        return convertView;
    }




    /**
     * Holder for one row's views, filled by the generated binding when ButterKnife.bind runs in
     * the constructor.
     */
    static class ViewHolder {
        @BindView(R.id.tv1)
        TextView tv1;
        @BindView(R.id.tvreduce)
        TextView tvreduce;
        @BindView(R.id.tvnum)
        EditText tvnum;
        @BindView(R.id.tvadd)
        TextView tvadd;

        ViewHolder(View v) {
            ButterKnife.bind(this, v);

        }
    }

}
