/*
 * Shows three check boxes for a cancellation reason that behave as a single choice. On confirm, it
 * posts a MessageWarp with code 17 and the chosen reason number (1 to 3) to the default EventBus.
 * The three box click handlers share the index field and the flag1 to flag3 fields. Each handler
 * toggles its own flag, sets index to its number or back to 0, and clears the other two flags and
 * boxes. Confirm does nothing but show a toast while index is 0, and the exit image just
 * dismisses.
 */
package com.zalrabex.hqky.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;

import com.zalrabex.hqky.R;
import com.zalrabex.hqky.bean.MessageWarp;
import com.zalrabex.hqky.tool.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class CannelDialog extends Dialog {
    private String tag = "CannelDialog";
    private Context mContext;
    private View layout;
    /**
     * The selected reason: 0 means none, and 1 to 3 match check_ck1 to check_ck3; this value is
     * what confirm posts.
     */
    private int index = 0;
    /**
     * These flags track each box's checked state by hand in the click handlers instead of reading
     * it back from the boxes.
     */
    private boolean flag1 = false;
    private boolean flag2 = false;
    private boolean flag3 = false;

    private ImageView ivexit;
    AppCompatButton bt;

    AppCompatCheckBox check_ck1, check_ck2, check_ck3;
    TextView tv1, tv2, tv3;
    private PriorityListener listener;

    // 自定义接口
    public interface PriorityListener {
        void setActivityText();
    }

    public CannelDialog(Context context, int themeResId, PriorityListener listener) {
        super(context, themeResId);
        layout = View.inflate(context, R.layout.dialog_cannel, null);
        // Makes the window background transparent, so the default dialog background does not show
        // around the inflated layout.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setContentView(layout);
        this.mContext = context;
        this.listener = listener;

        ivexit = layout.findViewById(R.id.ivexit);
        bt = layout.findViewById(R.id.bt);

        tv1 = layout.findViewById(R.id.tv1);
        tv2 = layout.findViewById(R.id.tv2);
        tv3 = layout.findViewById(R.id.tv3);

        check_ck1 = layout.findViewById(R.id.check_ck1);
        check_ck2 = layout.findViewById(R.id.check_ck2);
        check_ck3 = layout.findViewById(R.id.check_ck3);

        ivexit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // index is 0 when no box is ticked, for example after ticking box 1 and then
                // tapping it again.
                if (index == 0) {
                    ToastUtils.showLong(mContext, "请选择取消原因");
                    return;
                }
                // Subscribers get event code 17 together with the reason number, not the text of
                // the reason.
                EventBus.getDefault().post(new MessageWarp(17, index));
                dismiss();
            }
        });

        check_ck1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips this box's flag, so a second tap on the same box sets index back to 0.
                flag1 = !flag1;
                if (flag1) {
                    index = 1;
                } else {
                    index = 0;
                }
                // Clearing the other flags and boxes keeps at most one reason selected: tapping
                // box 1 and then box 2 leaves only box 2 checked and index at 2.
                flag2 = false;
                flag3 = false;
                check_ck2.setChecked(flag2);
                check_ck3.setChecked(flag3);
            }
        });

        check_ck2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flag2 = !flag2;
                if (flag2) {
                    index = 2;
                } else {
                    index = 0;
                }
                // Same rule as the first box: choosing reason 2 unticks boxes 1 and 3.
                flag1 = false;
                flag3 = false;
                check_ck1.setChecked(flag1);
                check_ck3.setChecked(flag3);
            }
        });

        check_ck3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flag3 = !flag3;
                if (flag3) {
                    index = 3;
                } else {
                    index = 0;
                }
                // Same rule again: choosing reason 3 unticks boxes 1 and 2.
                flag1 = false;
                flag2 = false;
                check_ck1.setChecked(flag1);
                check_ck2.setChecked(flag2);
            }
        });


    }

}
