/*
 * Connects the activity to the model. Each request shows progress and passes this presenter as the
 * CallBack, and each callback hides progress and forwards the outcome to the matching FPWView
 * method.
 */
package com.zalrabex.hqky.ui.ac_forgetpass;

import com.zalrabex.hqky.basemvp.present.BasePresenter;

public class FPWPresent extends BasePresenter<FPWModel, FPWView> implements FPWModel.CallBack {
    public void vercode(String phone) {
        view.showProgress();
        model.vercode(phone,this);
    }

    public void fpw(String phone, String code, String password) {
        view.showProgress();
        model.fpw(phone,code,password,this);
    }

    @Override
    public void onvercodeSuccess() {
        // The view may have been cleared before an asynchronous reply arrives; the result is then
        // dropped.
        if(view == null) return;
        view.hideProgress();
        view.vercodeSuccess();
    }

    @Override
    public void onvercodeFail(String msg) {
        if(view == null) return;
        view.hideProgress();
        view.vercodeFail(msg);
    }

    @Override
    public void onfpwSuccess() {
        if(view == null) return;
        view.hideProgress();
        view.fpwSuccess();
    }

    @Override
    public void onfpwFail(String msg) {
        if(view == null) return;
        view.hideProgress();
        view.fpwFail(msg);
    }
}
