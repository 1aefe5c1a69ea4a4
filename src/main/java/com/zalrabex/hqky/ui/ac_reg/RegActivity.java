/*
 * Registration screen: the user enters a phone number, an SMS verification code, a password twice,
 * a unit name and serial numbers, and must tick the agreement box before submitting. The three
 * create methods supply the model, the presenter and the view (this activity) to the base class.
 * The presenter reports results through the RegView methods, which show a message and close the
 * screen after a successful registration. onViewClicked checks the input locally and passes it to
 * the presenter only when every check passes. The code button also starts a 60 second countdown
 * that is handed that same button.
 */
package com.zalrabex.hqky.ui.ac_reg;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalrabex.hqky.R;
import com.zalrabex.hqky.basemvp.activity.BaseActivity;
import com.zalrabex.hqky.tool.MyCountDownTimer;
import com.zalrabex.hqky.tool.StringProcess;
import com.zalrabex.hqky.ui.ac_pdfview.PDFViewActivity;

public class RegActivity extends BaseActivity<RegModel, RegView, RegPresent> implements RegView {
    @BindView(R.id.rltitle)
    RelativeLayout rltitle;
    @BindView(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;
    @BindView(R.id.login_phone)
    EditText loginPhone;
    @BindView(R.id.login_yzm)
    EditText loginYzm;
    @BindView(R.id.login_pass)
    EditText loginPass;
    @BindView(R.id.login_passd)
    EditText loginPassd;
    @BindView(R.id.btreg)
    AppCompatButton btreg;
    @BindView(R.id.btyzm)
    AppCompatButton btyzm;
    @BindView(R.id.login_unit)
    EditText loginUnit;
    MyCountDownTimer myCountDownTimer;
    @BindView(R.id.checkread)
    AppCompatCheckBox checkread;
    @BindView(R.id.tvxy)
    TextView tvxy;
    @BindView(R.id.etsn)
    EditText etsn;


    private String TAG = "RegActivity";

    @Override
    public RegModel createModel() {
        // The model receives the activity as its Context.
        return new RegModelImpl(this);
    }

    @Override
    public RegPresent createPresenter() {
        return new RegPresent();
    }

    @Override
    public RegView createView() {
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
    public void regSuccess() {
        showMsg("用户注册成功");
        finish();
    }

    @Override
    public void regFail(String msg) {
        showMsg(msg);
    }

    @Override
    protected void initdata() {
        ivTitleRight.setVisibility(View.INVISIBLE);
        tvTitle.setText("注册");
        // The prefix before the << is 12 characters long, which matches the 12 passed here with
        // the link colour. Tapping this text opens PDFViewActivity.
        tvxy.setText(StringProcess.stringForegroundColorSpan("确认注册表示您已阅读同意<<示例公司用户协议>>", 12, "#0000EE"));
        // Counts down 60000 ms in 1000 ms ticks, which is 60 ticks in all. The timer is given the
        // code button.
        myCountDownTimer = new MyCountDownTimer(60000L, 1000L);
        myCountDownTimer.setAppCompatButton(btyzm);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reg);
        ButterKnife.bind(this);
        initdata();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // onFinish is called directly before the reference is dropped, so whatever it does runs
        // even when the countdown had not ended.
        myCountDownTimer.onFinish();
        myCountDownTimer = null;
    }

    @OnClick({R.id.iv_title_left, R.id.btreg, R.id.btyzm, R.id.tvxy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.btreg:
                // The checks run in this order and each one returns at its first failure. Only one
                // message shows per tap, and nothing is sent until every check passes.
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
                // The two password entries must match exactly, so the model can send this single
                // password for both of its password fields.
                if (!loginPass.getText().toString().equals(loginPassd.getText().toString())) {
                    showMsg("确认密码不一致");
                    return;
                }

                if (!StringProcess.stringMoreThan(loginUnit.getText().toString(), 3)) {
                    showMsg("单位名称必须大于3位");
                    return;
                }



                if (!checkread.isChecked()) {
                    showMsg("请确认同意协议");
                    return;
                }
                // full-width commas in the serial number list are normalised to ASCII commas
                String ssn=etsn.getText().toString().replace("，", ",");
                presenter.regUser(loginPhone.getText().toString(), loginYzm.getText().toString(),
                        loginPass.getText().toString(),
                        loginUnit.getText().toString(),  ssn);
                break;
            case R.id.btyzm:
                if (!StringProcess.isPhone(loginPhone.getText().toString())) {
                    showMsg("请输入正确的手机号");
                    return;
                }
                // The countdown starts as soon as the number passes its check, before the server
                // has answered.
                myCountDownTimer.start();
                presenter.vercode(loginPhone.getText().toString());
                break;
            case R.id.tvxy:
                intentToActivityWithoutParameter(this, PDFViewActivity.class);
                break;

        }
    }
}
