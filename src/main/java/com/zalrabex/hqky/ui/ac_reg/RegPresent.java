/*
 * Passes the screen's requests to RegModel with itself as the callback and shows progress before
 * each request. Every callback hides progress and forwards the result to the matching RegView
 * method.
 */
package com.zalrabex.hqky.ui.ac_reg;

import com.zalrabex.hqky.basemvp.present.BasePresenter;

public class RegPresent extends BasePresenter<RegModel, RegView> implements RegModel.CallBack {
    public RegPresent() {
        super();
    }

    public void vercode(String phoneNumber) {
        view.showProgress();
        model.vercode(phoneNumber, this);
    }


    public void regUser(String phone, String code, String pass,String unit,String sn) {
        view.showProgress();
        model.reg(phone,code,pass,unit,sn,this);
    }

    @Override
    public void onvercodeSuccess() {
        // When view is null the result is dropped rather than dereferenced. The other three
        // callbacks do the same.
        if (view == null) {
            return;
        } else {
            view.hideProgress();
            view.vercodeSuccess();
        }
    }

    @Override
    public void onvercodeFail(String msg) {
        if (view == null) {
            return;
        } else {
            view.hideProgress();
            view.vercodeFail(msg);
        }
    }

    @Override
    public void onregSuccess() {
        if (view == null) {
            return;
        } else {
            view.hideProgress();
            view.regSuccess();
        }
    }

    @Override
    public void onvregFail(String msg) {
        if (view == null) {
            return;
        } else {
            view.hideProgress();
            view.regFail(msg);
        }
    }
}
