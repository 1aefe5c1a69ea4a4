/*
 * Shows a confirmation dialog whose title comes from the constructor. Cancel just dismisses it;
 * confirm calls the supplied PriorityListener and then dismisses. All setup happens in the
 * constructor, using the dialog_choose layout.
 */
package com.zalrabex.hqky.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zalrabex.hqky.R;

public class ChooseDialog extends Dialog {
    private String tag = "ChooseDialog";
    private Context mContext;
    private String mTitle;
    TextView tvtitle;

    Button btsure, btcannel;
    private PriorityListener listener;

    // 自定义接口
    public interface PriorityListener {
        void setActivityText();
    }

    public ChooseDialog(Context context, String title, int theme_resource, PriorityListener listener) {
        super(context, theme_resource);
        this.mTitle = title;
        this.mContext = context;
        this.listener = listener;
        setContentView(R.layout.dialog_choose);

        tvtitle = findViewById(R.id.tvtitle);
        btsure = findViewById(R.id.btsure);
        btcannel = findViewById(R.id.btcannel);

        // The title is set once here, so changing mTitle later does not update the shown text.
        tvtitle.setText(mTitle);

        btcannel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        btsure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback takes no arguments, so the caller learns only that confirm was
                // pressed.
                listener.setActivityText();
                dismiss();
            }
        });

    }
}
