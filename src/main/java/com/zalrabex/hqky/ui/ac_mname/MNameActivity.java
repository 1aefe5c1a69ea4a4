/*
 * Lets the user edit their nickname and send it to the server. The work is split between
 * MNameModelImpl, MNamePresent and this activity acting as MNameView, and the three create methods
 * hand those parts to the BaseActivity base. The presenter runs the request and calls back
 * mnameSuccess or mnameFail. The edit field starts with the name stored in
 * SharedPreferencesManger, and the save button checks its length before passing it on with the
 * stored token.
 */
package com.zalrabex.hqky.ui.ac_mname;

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
import com.zalrabex.hqky.tool.StringProcess;
import com.pubilclib.SharedPreferencesManger;

public class MNameActivity extends BaseActivity<MNameModel, MNameView, MNamePresent> implements MNameView {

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


    @BindView(R.id.btlogin)
    AppCompatButton btlogin;

    @Override
    public MNameModel createModel() {
        // The model gets this activity as its Context.
        return new MNameModelImpl(this);
    }

    @Override
    public MNamePresent createPresenter() {
        return new MNamePresent();
    }

    @Override
    public MNameView createView() {
        return this;
    }

    @Override
    public void mnameSuccess() {
        // Tells the user the change worked, then closes the screen.
        showMsg("修改昵称成功");
        finish();
    }

    @Override
    public void mnameFail(String msg) {
        // On failure the screen stays open so the user can edit and retry; msg comes from the
        // model, such as a network or re-login notice.
        showMsg(msg);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mname);
        ButterKnife.bind(this);
        initdata();
    }

    /**
     * 初始化数据
     */
    @Override
    protected void initdata() {
        ivTitleRight.setVisibility(View.INVISIBLE);
        tvTitle.setText("修改昵称");
        // Pre-fills the field with the current stored name so the user edits it rather than typing
        // from scratch.
        loginPhone.setText(SharedPreferencesManger.getName());
    }

    @OnClick({R.id.iv_title_left, R.id.btlogin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.btlogin:

                // When StringProcess.stringMoreThan rejects the text with a limit of 1, the user
                // is told the nickname needs at least two characters and no request is sent.
                if (!StringProcess.stringMoreThan(loginPhone.getText().toString(), 1)) {
                    showMsg("昵称长度至少2位");
                    break;
                }

                // The text is read again here, so the request carries what the field holds at tap
                // time; the presenter shows progress before calling the model.
                presenter.mname(SharedPreferencesManger.getToken(), loginPhone.getText().toString());
                break;
        }
    }





    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


}
