/*
 * Presenter for the main screen: it forwards requests to the model and acts as the model's
 * callback, passing each result on to the view. getOSS shows progress first, and both OSS
 * callbacks hide it before they report.
 */
package com.zalrabex.hqky.ui.ac_main;

import com.zalrabex.hqky.basemvp.present.BasePresenter;
import com.zalrabex.hqky.bean.DeviceBean;

public class MainPresent extends BasePresenter<MainModel, MainView> implements MainModel.CallBack {

    public void init(String appToken,String ymToken) {
        model.ymtoken(appToken,ymToken);
    }

    public void getOSS() {
        view.showProgress();
        model.getOSS(this);
    }

    @Override
    public void ongetDeviceSuccess(DeviceBean deviceBean) {
        // A result that arrives while view is null is dropped.
        if (view == null)
            return;
        view.getDeviceSuccess(deviceBean);
    }

    @Override
    public void ongetDeviceFail(String msg) {
        if (view == null)
            return;
        view.getDeviceFail(msg);
    }

    @Override
    public void ongetOSSSuccess() {
        if (view == null)
            return;
        view.hideProgress();
        view.getOSSSuccess();
    }

    @Override
    public void ongetOSSFail(String msg) {
        if (view == null)
            return;
        view.hideProgress();
        view.getOSSFail(msg);
    }
}
