/*
 * Shows a dialog listing device beans from a shopping-cart result, each row editable through
 * MaccAdapter. The constructor only inflates the layout and stores the context and listener.
 * setList must be called afterwards to wire the close icon and attach the adapter, so the list and
 * close button stay inert until then.
 */
package com.zalrabex.hqky.dialog.maclist;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.zalrabex.hqky.R;
import com.zalrabex.hqky.bean.ShopCarBean;

import java.util.ArrayList;
import java.util.List;

public class MacListDialog extends Dialog {


    protected Context mContext;
    private String TAG = "MacListDialog";
    private View layout;
    private MaccAdapter maccAdapter;

    private ListView listView;

    private List<ShopCarBean.ResultBean.BizDeviceListBean>mlist=new ArrayList<>();
    private PriorityListener listener;

    public MacListDialog(Context context, int themeResId, PriorityListener listener) {
        super(context, themeResId);

        layout = View.inflate(context, R.layout.dialog_maclist, null);
        setContentView(layout);
        mContext = context;
        this.listener = listener;
    }

    private ImageView ivexit;
    /**
     * Builds a fresh adapter over the very list passed in, so quantity edits made in the rows
     * change these beans directly and the caller sees them in its own list.
     */
    public void setList(List<ShopCarBean.ResultBean.BizDeviceListBean>mlist){
        ivexit=layout.findViewById(R.id.ivexit);
        ivexit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        listView=layout.findViewById(R.id.listview1);
        this.mlist=mlist;
        maccAdapter=new MaccAdapter(mContext,this.mlist);
        listView.setAdapter(maccAdapter);

    }

    @Override
    public void dismiss() {
        super.dismiss();
         // Drops only the dialog's reference; the adapter built in setList still holds the same
         // list object.
         mlist=null;
    }

    public interface PriorityListener {
        void setActivityText();
    }
}
