/*
 * Passes the licence request from the view to the model and the model's callback back to the view,
 * showing progress while it runs and hiding it at the end.
 */
package com.zalrabex.hqky.ui.ac_scanf;

import com.zalrabex.hqky.basemvp.present.BasePresenter;
import com.zalrabex.hqky.bean.LicenceBean;

public class ScanfPresent extends BasePresenter<ScanfModel, ScanfView> implements ScanfModel.CallBack {

    public void licence(String token, String mdid, String mcode) {
        view.showProgress();
        model.licence(token, mdid, mcode, this);
    }

    @Override
    public void onlicenceSuccess(LicenceBean bean) {
        if (view == null) return;
        view.hideProgress();
        view.licenceSuccess(bean);
    }

    @Override
    public void onlicenceFail(String msg) {
        if (view == null) return;
        view.hideProgress();
        view.licenceFail(msg);
    }
}
