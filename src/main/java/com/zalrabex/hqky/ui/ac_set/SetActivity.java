/*
 * Sets up the settings screen's title bar and two actions. The identity row posts a -1 MessageWarp
 * on the default EventBus and closes at once. The exit row shows progress, asks a new SetModel to
 * log out with the stored token, and closes only when SetModel runs its callback.
 */
package com.zalrabex.hqky.ui.ac_set;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.zalrabex.hqky.R;
import com.zalrabex.hqky.basemvp.activity.BaseActivity_noMVP;
import com.zalrabex.hqky.bean.MessageWarp;
import com.pubilclib.SharedPreferencesManger;

import org.greenrobot.eventbus.EventBus;

/**
 * Settings, opened from the user tab: choose the identity again, or log out.
 */
public class SetActivity extends BaseActivity_noMVP {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set);
        // Comes after setContentView because initdata looks up views of activity_set.
        initdata();
    }

    @Override
    protected void initdata() {
        findViewById(R.id.iv_title_right).setVisibility(View.INVISIBLE);
        ((TextView) findViewById(R.id.tv_title)).setText("设置");
        findViewById(R.id.iv_title_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tvidentity).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The home tab answers -1 by hiding its products and opening the identity choice.
                EventBus.getDefault().post(new MessageWarp(-1));
                finish();
            }
        });
        findViewById(R.id.tvexit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showProgress();
                // SetModel runs this Runnable on the main thread after the logout request either
                // completes or fails, so the progress shown just before is hidden in both
                // outcomes.
                new SetModel(SetActivity.this).exitLogin(SharedPreferencesManger.getToken(), new Runnable() {
                    @Override
                    public void run() {
                        hideProgress();
                        finish();
                    }
                });
            }
        });
    }
}
