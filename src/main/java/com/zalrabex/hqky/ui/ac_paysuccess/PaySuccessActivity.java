/*
 * Shows a payment-success screen that displays the paid amount taken from the launching intent and
 * offers three exits: closing the screen, moving to OrderActivity, or moving to MainActivity.
 */
package com.zalrabex.hqky.ui.ac_paysuccess;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalrabex.hqky.R;
import com.zalrabex.hqky.basemvp.activity.BaseActivity_noMVP;
import com.zalrabex.hqky.ui.ac_main.MainActivity;
import com.zalrabex.hqky.ui.ac_order.OrderActivity;
import com.zalrabex.hqky.util.KeyConfig;

public class PaySuccessActivity extends BaseActivity_noMVP {


    @BindView(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;
    @BindView(R.id.tvps)
    TextView tvps;
    @BindView(R.id.tvp)
    TextView tvp;
    @BindView(R.id.tvh)
    TextView tvh;
    @BindView(R.id.button1)
    AppCompatButton button1;
    @BindView(R.id.button2)
    AppCompatButton button2;

   /**
    * Empty until initdata replaces it with the intent extra.
    */
   String total="";
    @Override
    protected void initdata() {
        ivTitleRight.setVisibility(View.INVISIBLE);
        tvTitle.setText("付款成功");
        // If the launching intent has no extra under this key, getStringExtra returns null and the
        // label reads "￥null"; an extra of "25.00" shows as "￥25.00".
        total =getIntent().getStringExtra(KeyConfig.totalMoney);
        tvp.setText("￥"+total);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paysuccess);
        // Binding must come before initdata, which writes to the bound views.
        ButterKnife.bind(this);
        initdata();
    }

    @OnClick({R.id.iv_title_left, R.id.button1, R.id.button2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.button1:
                // Finishing after starting the next screen takes this one off the back stack, so
                // Back does not return to the success page.
                intentToActivityWithoutParameter(this, OrderActivity.class);
                finish();
                break;
            case R.id.button2:
                intentToActivityWithoutParameter(this, MainActivity.class);
                finish();
                break;
        }
    }
}
