/*
 * Forgot-password screen that validates input locally before asking the presenter to send a code
 * or reset the password, and shows each outcome as a message. The three create methods supply the
 * model, view and presenter for BaseActivity; the view is this activity itself. The send-code
 * button is tied to a countdown timer that starts on each valid tap, and a successful reset closes
 * the screen.
 */
package com.zalrabex.hqky.ui.ac_forgetpass;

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

public class ForgetPWActivity extends BaseActivity<FPWModel, FPWView, FPWPresent> implements FPWView {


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
    @BindView(R.id.login_pass)
    EditText loginPass;
    @BindView(R.id.login_passd)
    EditText loginPassd;
    @BindView(R.id.btreg)
    AppCompatButton btreg;
    /**
     * Created in initdata and released in onDestroy; onViewClicked starts it, so it must exist
     * before any click is handled.
     */
    MyCountDownTimer myCountDownTimer;

    @Override
    public FPWModel createModel() {
        return new FPWModelImpl(this);
    }

    @Override
    public FPWPresent createPresenter() {
        return new FPWPresent();
    }

    @Override
    public FPWView createView() {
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
    public void fpwSuccess() {
        showMsg("重置密码成功");
        finish();
    }

    @Override
    public void fpwFail(String msg) {
        showMsg(msg);
    }

    @Override
    protected void initdata() {
        ivTitleRight.setVisibility(View.INVISIBLE);
        tvTitle.setText("忘记密码");

        // Created with 60000 and 1000 and bound to btyzm, the button whose taps start it.
        myCountDownTimer = new MyCountDownTimer(60000, 1000);
        myCountDownTimer.setAppCompatButton(btyzm);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fpw);
        // Binding must come before initdata, which uses ivTitleRight, tvTitle and btyzm.
        ButterKnife.bind(this);

        initdata();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        myCountDownTimer.onFinish();
        myCountDownTimer = null;
    }

    @OnClick({R.id.iv_title_left, R.id.btyzm, R.id.btreg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.btyzm:
                // Each branch validates and returns early with a message on the first failed
                // check, so no request is made with bad input.
                if (!StringProcess.isPhone(loginPhone.getText().toString())) {
                    showMsg("请输入正确的手机号");
                    return;
                }
                // The countdown starts before the request is sent and is not stopped if sending
                // fails.
                myCountDownTimer.start();
                presenter.vercode(loginPhone.getText().toString());
                break;
            case R.id.btreg:
                // The phone is validated again because the user may have edited it after the code
                // was sent.
                if (!StringProcess.isPhone(loginPhone.getText().toString())) {
                    showMsg("请输入正确的手机号");
                    return;
                }

                if (!StringProcess.stringEquals(loginYzm.getText().toString(), 6)) {
                    showMsg("请输入正确的验证码");
                    return;
                }

                if (!StringProcess.stringMoreThan(loginPass.getText().toString(), 5)) {
                    showMsg("密码长度6到20位");
                    return;
                }

                // Exact, case-sensitive comparison of the two password fields; the confirmation
                // itself is never sent, because the model repeats the first password.
                if (!loginPass.getText().toString().equals(loginPassd.getText().toString())) {
                    showMsg("确认密码不一致");
                    return;
                }

                // Text is read again from the fields rather than cached, so the values sent are
                // those on screen at the time of the tap.
                presenter.fpw(loginPhone.getText().toString(),loginYzm.getText().toString(),loginPass.getText().toString());
                break;
        }
    }
}
