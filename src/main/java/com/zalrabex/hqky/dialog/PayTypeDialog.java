/*
 * Lets the user choose one of two payment options through check boxes that act as a single choice.
 * On confirm, it posts a MessageWarp with code 13 and the chosen paytype (1 or 2) to the default
 * EventBus, then dismisses. The two click handlers share paytype and the zfb and wx flags; each
 * toggles its own flag and clears the other. Confirm only shows a toast while paytype is 0, and
 * the exit image just dismisses.
 */
package com.zalrabex.hqky.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;

import com.zalrabex.hqky.R;
import com.zalrabex.hqky.bean.MessageWarp;
import com.zalrabex.hqky.tool.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class PayTypeDialog extends Dialog {
    private String tag = "PayTypeDialog";
    private Context mContext;
    private View layout;
    /**
     * 0 means nothing is chosen, 1 means check_zfb and 2 means check_wx; confirm posts this value.
     */
    private int paytype = 0;
    /**
     * These flags mirror the two boxes' checked state and are kept in step by hand in the click
     * handlers.
     */
    boolean zfb = false;
    boolean wx = false;

    private ImageView ivexit;
    AppCompatButton bt;

    AppCompatCheckBox check_zfb, check_wx;
    private PriorityListener listener;

    // 自定义接口
    public interface PriorityListener {
        void setActivityText();
    }

    public PayTypeDialog(Context context, int themeResId, PriorityListener listener) {
        super(context, themeResId);
        layout = View.inflate(context, R.layout.dialog_paytype, null);
        setContentView(layout);
        this.mContext = context;
        this.listener = listener;

        ivexit = layout.findViewById(R.id.ivexit);
        bt = layout.findViewById(R.id.bt);

        check_zfb = layout.findViewById(R.id.check_zfb);
        check_wx = layout.findViewById(R.id.check_wx);

        ivexit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // paytype goes back to 0 when the ticked box is tapped again, so confirm is
                // blocked after such a tap.
                if (paytype == 0) {
                    ToastUtils.showLong(mContext, "请选择支付类型");
                    return;
                }
                EventBus.getDefault().post(new MessageWarp(13, paytype));
                dismiss();
            }
        });

        check_zfb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping check_zfb twice sets paytype to 1 and then back to 0.
                zfb = !zfb;
                if (zfb) {
                    paytype = 1;
                } else {
                    paytype = 0;
                }
                // Clearing the other box keeps the choice single: tapping check_wx after check_zfb
                // leaves only check_wx checked and paytype at 2.
                wx = false;
                check_wx.setChecked(wx);
            }
        });
        check_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wx = !wx;
                if (wx) {
                    paytype = 2;
                } else {
                    paytype = 0;
                }
                zfb = false;
                check_zfb.setChecked(zfb);
            }
        });


    }

}
