/*
 * Shows a themed dialog announcing a points award: the constructor inflates dialog_jf, binds its
 * views, writes the amount into two text views and makes the button dismiss the dialog.
 */
package com.zalrabex.hqky.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalrabex.hqky.R;

public class JFDialog extends Dialog
{
    private String tag = "JFDialog";
    View layout;
    Context mContext;
    @BindView(R.id.tvjf)
    TextView tvjf;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.bt)
    AppCompatButton bt;

    public JFDialog(Context context, int theme, int jf, PriorityListener listener)
    {
        super(context, theme);
        this.mContext = context;
        setContentView(R.layout.dialog_jf);
        // Binding has to follow setContentView, because the views are looked up in the dialog
        // window, and each required lookup throws when its view is absent.
        ButterKnife.bind(this);
        // The amount is shown with a plus sign, so jf = 5 shows "+5", and tv2 reads
        // "Congratulations, you earned 5 points".
        tvjf.setText("+" + jf);
        tv2.setText("恭喜您获得" + jf + "积分");
        bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                dismiss();
            }
        });
    }


    public interface PriorityListener
    {
        void setActivityText();
    }
}
