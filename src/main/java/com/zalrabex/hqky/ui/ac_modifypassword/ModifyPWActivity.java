/*
 * Screen for changing the account password: the user enters the old password and the new one
 * twice. onViewClicked checks the entries locally and, only when every check passes, hands the
 * stored token and both passwords to the presenter. The presenter and ModifyPWModelImpl make the
 * request and report back through mpwSuccess or mpwFail. Both of these show a message, and success
 * also closes the screen.
 */
package com.zalrabex.hqky.ui.ac_modifypassword;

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
import com.pubilclib.SharedPreferencesManger;

/**
 * The three create methods supply the model, presenter and view that BaseActivity wires together,
 * and the activity serves as its own view.
 */
public class ModifyPWActivity extends BaseActivity<ModifyPWModel, ModifyPWView, ModifyPWPresent> implements ModifyPWView {


    @BindView(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;
    @BindView(R.id.login_old)
    EditText loginOld;
    @BindView(R.id.login_new)
    EditText loginNew;
    @BindView(R.id.login_new1)
    EditText loginNew1;
    @BindView(R.id.btcommit)
    AppCompatButton btcommit;

    @Override
    public ModifyPWModel createModel() {
        return new ModifyPWModelImpl(this);
    }

    @Override
    public ModifyPWPresent createPresenter() {
        return new ModifyPWPresent();
    }

    @Override
    public ModifyPWView createView() {
        return this;
    }


    @Override
    public void mpwSuccess() {
        showMsg("修改密码成功");
        finish();
    }

    @Override
    public void mpwFail(String msg) {
        showMsg(msg);

    }

    @Override
    protected void initdata() {
        ivTitleRight.setVisibility(View.INVISIBLE);
        tvTitle.setText("修改密码");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modifypassword);
        // Binding must come after setContentView because the lookups search the inflated layout.
        // initdata must come after binding because it uses the bound title views.
        ButterKnife.bind(this);
        initdata();

    }

    @OnClick({R.id.iv_title_left, R.id.btcommit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.btcommit:
                // The checks run in order, and the first failure shows its message and stops. Only
                // the old and new fields get the length check, and the confirmation field is
                // compared with the new one by exact string equality.
                if (!StringProcess.stringMoreThan(loginOld.getText().toString(), 5)) {
                    showMsg("旧密码长度6到20位");
                    return;
                }
                if (!StringProcess.stringMoreThan(loginNew.getText().toString(), 5)) {
                    showMsg("新密码密码长度6到20位");
                    return;
                }
                if (!loginNew.getText().toString().equals(loginNew1.getText().toString())) {
                    showMsg("确认密码不一致");
                    return;
                }
                // The token comes from SharedPreferencesManger. The confirmation value is not
                // sent, because it equals the new password at this point.
                presenter.mpw(SharedPreferencesManger.getToken(), loginOld.getText().toString(), loginNew.getText().toString());
                break;
        }
    }


}
