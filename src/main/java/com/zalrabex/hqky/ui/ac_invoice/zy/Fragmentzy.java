/*
 * Loads, shows and saves the invoice record for the current account. On view creation it asks
 * ZYPresent to load the record with the stored token, and the returned ZYBean fills ten text
 * fields. The commit button checks those fields in order before sending all ten back through the
 * presenter. The presenter answers through the ZYView methods here, and a confirmed save posts a
 * MessageWarp on EventBus and closes the host activity. Views must be bound before initdata runs,
 * because the load result writes straight into the bound fields.
 */
package com.zalrabex.hqky.ui.ac_invoice.zy;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zalrabex.hqky.R;
import com.zalrabex.hqky.basemvp.fragment.BaseFragment;
import com.zalrabex.hqky.bean.MessageWarp;
import com.zalrabex.hqky.bean.ZYBean;
import com.zalrabex.hqky.tool.StringProcess;
import com.pubilclib.SharedPreferencesManger;

import org.greenrobot.eventbus.EventBus;

public class Fragmentzy extends BaseFragment<ZYModel, ZYView, ZYPresent> implements ZYView {


    @BindView(R.id.uname)
    EditText uname;
    @BindView(R.id.etsbh)
    EditText etsbh;
    @BindView(R.id.zcdz)
    EditText zcdz;
    @BindView(R.id.zcdh)
    EditText zcdh;
    @BindView(R.id.khyh)
    EditText khyh;
    @BindView(R.id.yhzh)
    EditText yhzh;
    @BindView(R.id.xm)
    EditText xm;
    @BindView(R.id.lxdh)
    EditText lxdh;
    @BindView(R.id.szqy)
    EditText szqy;
    @BindView(R.id.xxdz)
    EditText xxdz;
    @BindView(R.id.btcommit)
    AppCompatButton btcommit;

    /**
     * Holds the bean from the latest successful load; the text fields are filled once from it and
     * are not refreshed from this field later.
     */
    ZYBean zyBean;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView;
     * Fragmentzy_ViewBinding throws if unbind is called a second time.
     */
    Unbinder unbinder;

    @Override
    protected void initdata() {
        // Starts the load with the token from SharedPreferencesManger; the result arrives later,
        // on the main thread, through getInfoSuccess or getInfoFail.
        presenter.getinfo(SharedPreferencesManger.getToken());
    }

    @Override
    public ZYModel createModel() {
        // The model gets the host activity as its context.
        return new ZYModelImpl(getActivity());
    }

    @Override
    public ZYPresent createPresenter() {
        return new ZYPresent();
    }


    @Override
    public void getInfoSuccess(ZYBean zyBean) {
        this.zyBean = zyBean;


        // Each field is written from the matching getter of the result, e.g. uname from
        // getUnitName and xxdz from getReceiveAddress; onViewClicked sends the fields back in this
        // same order.
        uname.setText(this.zyBean.getResult().getUnitName());
        etsbh.setText(this.zyBean.getResult().getTaxpayerIdentificationNumber());
        zcdz.setText(this.zyBean.getResult().getRegisteredAddress());
        zcdh.setText(this.zyBean.getResult().getRegisteredPhone());
        khyh.setText(this.zyBean.getResult().getOpenBank());
        yhzh.setText(this.zyBean.getResult().getBankAccount());
        xm.setText(this.zyBean.getResult().getReceiveName());
        lxdh.setText(this.zyBean.getResult().getReceivePhone());
        szqy.setText(this.zyBean.getResult().getReceiveRegion());
        xxdz.setText(this.zyBean.getResult().getReceiveAddress());
    }

    @Override
    public void getInfoFail(String msg) {
        showMsg(msg);
    }

    @Override
    public void setInfoSuccess() {
        // Listeners on the default bus get code 15 plus the unit name as currently typed, read
        // here before the activity is finished.
        EventBus.getDefault().post(new MessageWarp(15, uname.getText().toString()));
        showMsg("保存专用发票信息成功");
        // Ends this screen only after the model has confirmed the save.
        getActivity().finish();
    }

    @Override
    public void setInfoFail(String msg) {
        showMsg(msg);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflated without a parent, so layout params from the container are not applied to the
        // root view.
        View view = inflater.inflate(R.layout.fr_invoke2, null);
        // Binding has to come before initdata, because the load result writes into these fields.
        unbinder = ButterKnife.bind(this, view);

        initdata();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields and the button listener after the base class has torn down the
        // view.
        unbinder.unbind();

    }

    @Override
    public ZYView createView() {
        return this;
    }

    @OnClick(R.id.btcommit)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btcommit:

                // Checks run top to bottom and stop at the first failure, which shows that field's
                // message and returns. For example, if the unit name fails, nothing else is
                // checked and no request is sent. Each check passes the text and a number to
                // StringProcess.stringMoreThan (2 for uname, 11 for yhzh), except the two phone
                // fields, which go to isPhone.
                if (!StringProcess.stringMoreThan(uname.getText().toString(), 2)) {
                    showMsg("请输入正确的单位名称");
                    return;
                }
                if (!StringProcess.stringMoreThan(etsbh.getText().toString(), 5)) {
                    showMsg("请输入正确的纳税人识别号");
                    return;
                }
                if (!StringProcess.stringMoreThan(zcdz.getText().toString(), 1)) {
                    showMsg("请输入正确的注册地址");
                    return;
                }
                if (!StringProcess.isPhone(zcdh.getText().toString())) {
                    showMsg("请输入正确的手机号");
                    return;
                }
                if (!StringProcess.stringMoreThan(khyh.getText().toString(), 3)) {
                    showMsg("请输入正确的开户银行");
                    return;
                }
                if (!StringProcess.stringMoreThan(yhzh.getText().toString(), 11)) {
                    showMsg("请输入正确的银行账号");
                    return;
                }
                if (!StringProcess.stringMoreThan(xm.getText().toString(), 1)) {
                    showMsg("请输入正确的姓名");
                    return;
                }
                if (!StringProcess.isPhone(lxdh.getText().toString())) {
                    showMsg("请输入正确的手机号");
                    return;
                }
                if (!StringProcess.stringMoreThan(szqy.getText().toString(), 1)) {
                    showMsg("请输入正确的区域");
                    return;
                }
                if (!StringProcess.stringMoreThan(xxdz.getText().toString(), 6)) {
                    showMsg("请输入正确的地址");
                    return;
                }
                // Reached only when all ten checks pass; the texts are passed in the order the
                // model maps them to request keys.
                presenter.setinfo(SharedPreferencesManger.getToken(), uname.getText().toString(), etsbh.getText().toString(), zcdz.getText().toString(), zcdh.getText().toString(), khyh.getText().toString(), yhzh.getText().toString(), xm.getText().toString()
                        , lxdh.getText().toString(), szqy.getText().toString(), xxdz.getText().toString());

                break;
        }
    }
}
