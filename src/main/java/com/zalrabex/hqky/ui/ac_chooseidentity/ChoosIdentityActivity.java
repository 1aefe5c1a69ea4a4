/*
 * Shows a two-choice screen whose selection stores a home type and closes. Tapping vc1 saves home
 * type 2 and tapping vc2 saves 1. Either choice then posts a MessageWarp of type 8 on the default
 * EventBus and finishes, while the back icon finishes without saving anything.
 */
package com.zalrabex.hqky.ui.ac_chooseidentity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalrabex.hqky.R;
import com.zalrabex.hqky.basemvp.activity.BaseActivity_noMVP;
import com.zalrabex.hqky.bean.MessageWarp;
import com.pubilclib.SharedPreferencesManger;

import org.greenrobot.eventbus.EventBus;

public class ChoosIdentityActivity extends BaseActivity_noMVP {

    @BindView(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;
    @BindView(R.id.vc1)
    View vc1;
    @BindView(R.id.vc2)
    View vc2;


    @Override
    protected void initdata() {
        ivTitleRight.setVisibility(View.INVISIBLE);
        tvTitle.setText("选择身份");
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chooseid);
        ButterKnife.bind(this);
        // initdata reads the bound views, so it must run after ButterKnife.bind; calling it
        // earlier would hit null fields.
        initdata();
    }


    @OnClick({R.id.iv_title_left, R.id.vc1, R.id.vc2})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.iv_title_left:
                finish();
                break;


            case R.id.vc1:

                // The preference is written before the event is posted, so any subscriber that
                // reads the home type when handling type 8 sees the new value.
                SharedPreferencesManger.setHomeType(2);
                EventBus.getDefault().post(new MessageWarp(8));
                finish();

                break;
            case R.id.vc2:
                SharedPreferencesManger.setHomeType(1);
                EventBus.getDefault().post(new MessageWarp(8));
                finish();

                break;
        }
    }
}
