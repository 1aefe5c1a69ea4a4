/*
 * Screen for changing the account's phone number in two steps. The code button validates the
 * number, starts a countdown and asks the presenter to send a verification code. The submit button
 * validates the number and the code and sends them with the stored token. Replies arrive through
 * the four MPhoneView methods, which show messages, and a successful change closes the screen.
 */
package com.zalrabex.hqky.ui.ac_mphone;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalrabex.hqky.R;
import com.zalrabex.hqky.basemvp.activity.BaseActivity;
import com.zalrabex.hqky.tool.MyCountDownTimer;
import com.zalrabex.hqky.tool.StringProcess;
import com.pubilclib.SharedPreferencesManger;

public class MPhoneActivity extends BaseActivity<MPhoneModel, MPhoneView, MPhonePresent> implements MPhoneView {


    @BindView(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;
    @BindView(R.id.rltitle)
    RelativeLayout rltitle;
    @BindView(R.id.login_phone)
    EditText loginPhone;
    @BindView(R.id.login_yzm)
    EditText loginYzm;
    @BindView(R.id.btyzm)
    AppCompatButton btyzm;
    @BindView(R.id.btreg)
    AppCompatButton btreg;

    /**
     * Created in initdata and released in onDestroy, so it is non-null only between those two
     * calls.
     */
    MyCountDownTimer myCountDownTimer;


    @Override
    public MPhoneModel createModel() {
        return new MPhoneModelImpl(this);
    }

    @Override
    public MPhonePresent createPresenter() {
        return new MPhonePresent();
    }

    @Override
    public MPhoneView createView() {
        return this;
    }

    @Override
    public void vercodeSuccess() {
        showMsg("发送验证码成功");
    }

    @Override
    public void vercodeFail(String msg) {
        showMsg(msg);
    }

    @Override
    public void mphoneSuccess() {
        showMsg("变更号码成功");
        finish();
    }

    @Override
    public void mphoneFail(String msg) {

        showMsg(msg);
    }


    @Override
    protected void initdata() {
        ivTitleRight.setVisibility(View.INVISIBLE);
        tvTitle.setText("变更号码");
        // Built with 60000 and 1000 and given the code button btyzm; it is started again on each
        // valid code request.
        myCountDownTimer = new MyCountDownTimer(60000, 1000);
        myCountDownTimer.setAppCompatButton(btyzm);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fphone);
        ButterKnife.bind(this);
        initdata();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // onFinish is invoked directly, without waiting for the countdown to end, and then the
        // reference is dropped.
        myCountDownTimer.onFinish();
        myCountDownTimer = null;
    }

    @OnClick({R.id.iv_title_left, R.id.btreg, R.id.btyzm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.btyzm:
                if (!StringProcess.isPhone(loginPhone.getText().toString())) {
                    showMsg("请输入正确的手机号");
                    return;
                }
                // The countdown starts before the request is sent, and vercodeFail does not undo
                // it, so a failed send leaves it running.
                myCountDownTimer.start();
                presenter.vercode(loginPhone.getText().toString());
                break;
            case R.id.btreg:
                if (!StringProcess.isPhone(loginPhone.getText().toString())) {
                    showMsg("请输入正确的手机号");
                    return;
                }
                // The submit path repeats the phone check because the number may have been edited
                // after the code was requested. The code must also pass StringProcess.stringEquals
                // with 6.
                if (!StringProcess.stringEquals(loginYzm.getText().toString(), 6)) {
                    showMsg("请输入正确的验证码");
                    return;
                }
                // The token from SharedPreferencesManger authorizes the change, and the number and
                // code are sent as typed.
                presenter.mphone(SharedPreferencesManger.getToken(), loginPhone.getText().toString(), loginYzm.getText().toString());
                break;
        }
    }


}
