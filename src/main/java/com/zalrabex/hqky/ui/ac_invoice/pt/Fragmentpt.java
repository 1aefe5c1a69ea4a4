/*
 * Lets the user load and edit ordinary invoice details: unit name, taxpayer identification number,
 * recipient name and phone. onCreateView inflates the form and binds the fields, then initdata
 * asks the presenter to fetch the stored info using the saved token. The results come back through
 * the PTView methods, which either fill the fields or show a message. On submit the four inputs
 * are checked in order, and the presenter saves them only if every check passes. A successful save
 * posts an event carrying the unit name and closes the host activity.
 */
package com.zalrabex.hqky.ui.ac_invoice.pt;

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
import com.zalrabex.hqky.bean.PTBean;
import com.zalrabex.hqky.tool.StringProcess;
import com.pubilclib.SharedPreferencesManger;

import org.greenrobot.eventbus.EventBus;

public class Fragmentpt extends BaseFragment<PTModel, PTView, PTPresent> implements PTView {
    private String TAG = "Fragmentpt";
    @BindView(R.id.uname)
    EditText uname;
    @BindView(R.id.etsbh)
    EditText etsbh;
    @BindView(R.id.xm)
    EditText xm;
    @BindView(R.id.lxdh)
    EditText lxdh;
    @BindView(R.id.btcommit)
    AppCompatButton btcommit;
    /**
     * Holds the binding made in onCreateView so onDestroyView can release the views.
     */
    Unbinder unbinder;
    PTBean ptBean;
    @Override
    public PTModel createModel() {
        // The model gets the host activity as its context.
        return new PTModelImpl(getActivity());
    }

    @Override
    public PTPresent createPresenter() {
        return new PTPresent();
    }

    @Override
    public PTView createView() {
        return this;
    }

    @Override
    public void getInfoSuccess(PTBean ptb) {
        ptBean = ptb;
        // Each field is filled from the result object of the loaded response.
        uname.setText(ptBean.getResult().getUnitName());
        etsbh.setText(ptBean.getResult().getTaxpayerIdentificationNumber());
        xm.setText(ptBean.getResult().getReceiveName());
        lxdh.setText(ptBean.getResult().getReceivePhone());
    }

    @Override
    public void getInfoFail(String msg) {
        showMsg(msg);
    }

    @Override
    public void setInfoSuccess() {
        // Posts a MessageWarp with type code 14 and the entered unit name to the default EventBus,
        // so subscribers receive the new name before the screen closes.
        EventBus.getDefault().post(new MessageWarp(14,uname.getText().toString()));
        showMsg("保存普通发票信息成功");
        // Finishes the whole host activity, not only this fragment.
        getActivity().finish();
    }

    @Override
    public void setInfoFail(String msg) {
        showMsg(msg);
    }

    @Override
    protected void initdata() {
          presenter.getinfo(SharedPreferencesManger.getToken());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent means the layout_ parameters on the layout's root element
        // are not applied.
        View view =   inflater.inflate(R.layout.fr_invoke1,null);
        unbinder = ButterKnife.bind(this,view);
        // The fetch starts only after binding, because getInfoSuccess writes into the bound
        // fields.
        initdata();
        return view;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the view fields so they no longer point at the destroyed view tree.
        unbinder.unbind();
    }
    @OnClick(R.id.btcommit)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btcommit:
                // The length thresholds given to stringMoreThan are 2, 5 and 1 for the three text
                // fields. The first failing check shows its message and returns, so the later
                // fields are not checked and nothing is sent.
                if (!StringProcess.stringMoreThan(uname.getText().toString(),2)){
                    showMsg("请输入正确的单位名称");
                    return;
                }
                if (! StringProcess.stringMoreThan(etsbh.getText().toString(),5)){
                    showMsg("请输入正确的纳税人识别号");
                    return;
                }
                if (! StringProcess.stringMoreThan(xm.getText().toString(),1)){
                    showMsg("请输入正确的姓名");
                    return;
                }
                if (!StringProcess.isPhone(lxdh.getText().toString())){
                    showMsg("请输入正确的手机号");
                    return;
                }
                // The values are read from the fields again here, so the request carries the same
                // text that was just validated.
                presenter.setinfo(SharedPreferencesManger.getToken(),uname.getText().toString(),etsbh.getText().toString(),xm.getText().toString(),lxdh.getText().toString());
                break;
        }
    }
}
