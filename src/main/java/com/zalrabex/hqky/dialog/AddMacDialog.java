/*
 * Shows a dialog with one text field and two buttons, all wired up in the constructor. Cancel only
 * closes the dialog. Confirm rejects empty input with a short toast; otherwise it passes the
 * entered text to the PriorityListener given to the constructor and then closes.
 */
package com.zalrabex.hqky.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.zalrabex.hqky.R;
import com.zalrabex.hqky.tool.ToastUtils;

public class AddMacDialog extends Dialog {
    private String tag = "ChooseDialog";
    private Context mContext;
    EditText editText;
    Button btsure, btcannel;
    private PriorityListener listener;

    // 自定义接口
    public interface PriorityListener {
        void setActivityText(String activeText);
    }

    public AddMacDialog(Context context, int theme_resource, PriorityListener listener) {
        super(context, theme_resource);
        this.mContext = context;
        this.listener = listener;
        setContentView(R.layout.dialog_addmac);

        editText = findViewById(R.id.etsn);
        btsure = findViewById(R.id.btsure);
        btcannel = findViewById(R.id.btcannel);

        btcannel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        btsure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a zero-length string is refused, so input such as a single space still
                // reaches the listener.
                if (editText.getText().toString().length() == 0) {
                    ToastUtils.showShort(mContext, "请输入sn");
                    return;
                }
                // The listener runs before dismiss, so the caller gets the text while the dialog
                // is still showing.
                listener.setActivityText(editText.getText().toString());
                dismiss();
            }
        });

    }
}
