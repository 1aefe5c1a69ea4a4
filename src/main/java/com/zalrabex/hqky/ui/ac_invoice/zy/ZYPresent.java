/*
 * Sits between Fragmentzy and ZYModelImpl. Each request shows progress and passes the presenter
 * itself as the model's callback. Each callback hides progress and forwards the result to the
 * view, but returns early when view is null, so a reply after the view is gone is dropped.
 */
package com.zalrabex.hqky.ui.ac_invoice.zy;

import com.zalrabex.hqky.basemvp.present.BasePresenter;
import com.zalrabex.hqky.bean.ZYBean;

public class ZYPresent extends BasePresenter<ZYModel, ZYView> implements ZYModel.CallBack  {


    public void getinfo(String token) {
        // Progress is shown before the call; the callbacks below hide it whenever a view is
        // present.
        view.showProgress();
        model.getinfo(token,this);

    }

    public void setinfo(String token, String name, String taxpayerNumber, String registeredAddress, String registeredPhone, String accountBank, String account, String receiveName, String receivePhone, String receiveRegion,String receiveAddress) {
        view.showProgress();
        model.setinfo(token,name,taxpayerNumber,registeredAddress,registeredPhone,accountBank,account,receiveName,receivePhone,receiveRegion,receiveAddress,this);
    }

    @Override
    public void ongetInfoSuccess(ZYBean zyBean) {
        // A null view means there is no screen to update, so the result is dropped along with the
        // progress change.
        if (view == null) {
            return;
        }
        view.hideProgress();
        view.getInfoSuccess(zyBean);
    }

    @Override
    public void ongetInfoFail(String msg) {
        if (view == null) {
            return;
        }
        view.hideProgress();
        view.getInfoFail(msg);
    }

    @Override
    public void onsetInfoSuccess() {
        if (view == null) {
            return;
        }
        view.hideProgress();
        view.setInfoSuccess();
    }

    @Override
    public void onsetInfoFail(String msg) {
        if (view == null) {
            return;
        }
        view.hideProgress();
        view.setInfoFail(msg);
    }
}
