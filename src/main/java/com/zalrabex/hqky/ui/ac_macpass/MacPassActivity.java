/*
 * Shows three values taken from the starting intent: an SN, a password and a scan count, with a
 * back arrow that closes the screen. A missing scan count shows as 0.
 */
package com.zalrabex.hqky.ui.ac_macpass;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zalrabex.hqky.R;
import com.zalrabex.hqky.basemvp.activity.BaseActivity_noMVP;
import com.zalrabex.hqky.util.KeyConfig;

/**
 * Shows the device SN, password and scan count that ScanfActivity got for a scanned code.
 */
public class MacPassActivity extends BaseActivity_noMVP {

    @Override
    protected void initdata() {
        ((TextView) findViewById(R.id.tv_title)).setText("设备密码");
        findViewById(R.id.iv_title_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.tvsn)).setText("设备SN:" + getIntent().getStringExtra(KeyConfig.sn));
        ((TextView) findViewById(R.id.tvpw)).setText("密码:" + getIntent().getStringExtra(KeyConfig.mpass));
        ((TextView) findViewById(R.id.tvcount)).setText("扫描次数:" + getIntent().getIntExtra(KeyConfig.scanCount, 0));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_macpass);
        // Runs after setContentView because every findViewById call in initdata needs the layout
        // to be inflated first.
        initdata();
    }
}
