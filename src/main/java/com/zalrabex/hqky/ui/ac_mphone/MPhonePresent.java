/*
 * Sits between MPhoneView and MPhoneModel: each request shows progress and hands itself to the
 * model as the callback, and each callback hides progress and forwards the result to the view.
 */
package com.zalrabex.hqky.ui.ac_mphone;

import com.zalrabex.hqky.basemvp.present.BasePresenter;

public class MPhonePresent extends BasePresenter<MPhoneModel, MPhoneView> implements MPhoneModel.CallBack {

    public MPhonePresent() {
    }
    public void vercode(String phone) {
        view.showProgress();
        model.vercode(phone,this);
    }

    public void mphone(String token,String phone,String code) {
        view.showProgress();
        model.mphone(token,phone,code,this);
    }

    @Override
    public void onvercodeSuccess() {
        // The view may be gone by the time a reply arrives; in that case the result is dropped
        // without touching it.
        if (null == view) {
            return;
        }
        view.hideProgress();
        view.vercodeSuccess();
    }

    @Override
    public void onvercodeFail(String msg) {
        if (null == view) {
            return;
        }
        view.hideProgress();
        view.vercodeFail(msg);
    }

    @Override
    public void onmphoneSuccess() {
        if (null == view) {
            return;
        }
        view.hideProgress();
        view.mphoneSuccess();
    }

    @Override
    public void onmphoneFail(String msg) {
        if (null == view) {
            return;
        }
        view.hideProgress();
        view.mphoneFail(msg);
    }
}
