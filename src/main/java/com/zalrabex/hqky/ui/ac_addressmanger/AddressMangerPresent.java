/*
 * Relays address list, delete and sd requests from the screen to AddressMangerModel and routes the
 * model's callbacks back to AddressMangerView. Each request shows progress and then calls the
 * model with this presenter as the callback. Each callback hides progress and forwards the
 * outcome, so progress stays up until a matching callback arrives.
 */
package com.zalrabex.hqky.ui.ac_addressmanger;

import com.zalrabex.hqky.basemvp.present.BasePresenter;
import com.zalrabex.hqky.bean.AddressBean;

import java.util.List;

public   class AddressMangerPresent extends BasePresenter<AddressMangerModel, AddressMangerView> implements AddressMangerModel.CallBack {

    public AddressMangerPresent() {

    }

    public void qAddress(String token) {
        // view is used here without a null check, so a request must only be made while a view is
        // attached.
        view.showProgress();
        model.qAddress(token, this);
    }

    public void dAddress(String token, String id) {
        view.showProgress();
        model.dAddress(token, id, this);
    }

    public void sdAddress(String token, String id) {
        view.showProgress();
        model.sd(token, id, this);
    }


    @Override
    public void onqAddressSuccess(List<AddressBean.ResultBean> resultBeans) {
        // A callback that arrives after view has become null is dropped, and progress is not
        // hidden; the same guard opens every callback below.
        if (view == null) {
            return;
        }
        view.hideProgress();
        view.qSuccess(resultBeans);
    }

    @Override
    public void onqAddressFail(String ms) {
        if (view == null) {
            return;
        }
        view.hideProgress();
        view.qFail(ms);
    }

    @Override
    public void ondAddressSuccess() {
        if (view == null) {
            return;
        }
        view.hideProgress();
        view.dSuccess();
    }

    @Override
    public void ondAddressFail(String ms) {
        if (view == null) {
            return;
        }
        view.hideProgress();
        view.dFail(ms);
    }

    @Override
    public void onsdSuccess() {  if (view == null) {
        return;
    }
        view.hideProgress();
        view.sdSuccess();
    }

    @Override
    public void onsdFail(String err) {
        if (view == null) {
            return;
        }
        view.hideProgress();
        view.sdFail(err);  }


}
