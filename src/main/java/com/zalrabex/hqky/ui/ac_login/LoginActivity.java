/*
 * Login screen that checks the entered phone and password locally, then hands them to
 * LoginPresent, which calls LoginModelImpl and reports back through the LoginView methods this
 * activity implements. The three create methods supply the model, presenter and view that
 * BaseActivity wires together, and ButterKnife fills the view fields and routes the four clickable
 * views to one handler. A successful login opens MainActivity and closes this screen, while a
 * failure only shows the message it receives.
 */
package com.zalrabex.hqky.ui.ac_login;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalrabex.hqky.R;
import com.zalrabex.hqky.basemvp.activity.BaseActivity;
import com.zalrabex.hqky.tool.StringProcess;
import com.zalrabex.hqky.ui.ac_forgetpass.ForgetPWActivity;
import com.zalrabex.hqky.ui.ac_main.MainActivity;
import com.zalrabex.hqky.ui.ac_reg.RegActivity;

public class LoginActivity extends BaseActivity<LoginModel, LoginView, LoginPresent> implements LoginView{

    @BindView(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;
    @BindView(R.id.login_phone)
    EditText loginPhone;
    @BindView(R.id.login_pass)
    EditText loginPass;
    @BindView(R.id.btlogin)
    AppCompatButton btlogin;
    @BindView(R.id.tvforpass)
    TextView tvforpass;
    @BindView(R.id.tvreg)
    TextView tvreg;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Binding must run before initdata, because initdata dereferences ivTitleRight, tvTitle
        // and tvreg, which stay null until bound.
        ButterKnife.bind(this);
        initdata();
    }

    @Override
    protected void initdata() {
        ivTitleRight.setVisibility(View.INVISIBLE);
        tvTitle.setText("登录");
        // The registration prompt is built by StringProcess.stringForegroundColorSpan from this
        // text, the offset 6 and the color string given here.
        tvreg.setText(StringProcess.stringForegroundColorSpan("还没有账号?马上注册",6,"#ff6362"));
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public LoginModel createModel() {
        return new LoginModelImpl(this);
    }

    @Override
    public LoginPresent createPresenter() {
        return new LoginPresent();
    }

    @Override
    public LoginView createView() {
        // The activity itself is the LoginView, so the presenter's results land in loginSuccess
        // and loginFail below.
        return this;
    }

    @OnClick({R.id.btlogin,R.id.iv_title_left, R.id.tvforpass, R.id.tvreg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btlogin:
                // Each check shows a message and returns early, so no request is sent unless both
                // the phone and password checks pass.
                if (!StringProcess.isPhone(loginPhone.getText().toString())) {
                    showMsg("请输入正确的手机号");
                    return;
                }
                if (!StringProcess.stringMoreThan(loginPass.getText().toString(), 5)) {
                    showMsg("密码长度6到20位");
                    return;
                }
                presenter.login(loginPhone.getText().toString(), loginPass.getText().toString());
                break;
            case R.id.iv_title_left:
                this.finish();
                break;
            case R.id.tvforpass:
                intentToActivityWithoutParameter(this, ForgetPWActivity.class);
                break;
            case R.id.tvreg:
                intentToActivityWithoutParameter(this, RegActivity.class);
                break;
        }
    }

    @Override
    public void loginSuccess() {
        showMsg("用户登录成功");
        intentToActivityWithoutParameter(this, MainActivity.class);
        // Finishing after starting MainActivity takes the login screen off the back stack.
        this.finish();
    }

    @Override
    public void loginFail(String msg) {
        showMsg(msg);
    }
}
