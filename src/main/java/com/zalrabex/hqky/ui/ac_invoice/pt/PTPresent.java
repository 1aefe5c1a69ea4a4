/*
 * Sits between Fragmentpt and PTModel. Each request shows progress and passes this presenter to
 * the model as the callback. Each callback hides progress and forwards the result to the view.
 * Every callback first checks the view, so a result that arrives when no view is attached is
 * dropped.
 */
package com.zalrabex.hqky.ui.ac_invoice.pt;

import com.zalrabex.hqky.basemvp.present.BasePresenter;
import com.zalrabex.hqky.bean.PTBean;

public class PTPresent extends BasePresenter<PTModel,PTView> implements PTModel.CallBack {
    public void getinfo(String token) {
        view.showProgress();
        // The presenter is the callback, so the model's result returns to the methods below.
        model.getinfo(token,this);
    }
    public void setinfo(String token, String unitName ,String  taxpayerIdentificationNumber, String  receiveName ,String  receivePhone){
        view.showProgress();
        model.setinfo(token,unitName, taxpayerIdentificationNumber,  receiveName ,receivePhone,this);
    }
    @Override
    public void ongetInfoSuccess(PTBean bean) {
        // Returns early when the view is gone; this leaves no progress indicator to hide.
        if (view ==null){
            return;
        }
        view.hideProgress();
        view.getInfoSuccess(bean);
    }
    @Override
    public void ongetInfoFail(String msg) {
        if (view ==null){
            return;
        }
        view.hideProgress();
        view.getInfoFail(msg);
    }
    @Override
    public void onsetInfoSuccess() {
        if (view ==null){
            return;
        }
        view.hideProgress();
        view.setInfoSuccess();
    }
    @Override
    public void onsetInfoFail(String msg) {
        if (view ==null){
            return;
        }
        view.hideProgress();
        view.setInfoFail(msg);
    }
}
