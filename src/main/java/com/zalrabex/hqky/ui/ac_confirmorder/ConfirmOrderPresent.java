/*
 * Sits between ConfirmOrderView and ConfirmOrderModel. Each public request shows progress, then
 * calls the model with this presenter as the CallBack. Each callback returns early when no view is
 * attached; otherwise it hides progress and forwards the result to the matching view method. view
 * and model come from BasePresenter, and a request made while either is null fails on its first
 * use.
 */
package com.zalrabex.hqky.ui.ac_confirmorder;

import com.zalrabex.hqky.basemvp.present.BasePresenter;
import com.zalrabex.hqky.bean.AddressBean;
import com.zalrabex.hqky.bean.CommitBean;
import com.zalrabex.hqky.bean.PayBean;
import com.zalrabex.hqky.bean.WXPayBean;

import java.util.List;

public class ConfirmOrderPresent extends BasePresenter<ConfirmOrderModel, ConfirmOrderView> implements ConfirmOrderModel.CallBack {


    public void ca(String authorization) {
        view.showProgress();
        model.ca(authorization, this);
    }

    public void commit(String authorization, String receiverRegionId, String receiverAddress, String receiverName, String receiverPhone, String payMode, String merchandiseJSON, String invoiceType, String invoicePhone, String invoiceEmail) {
        view.showProgress();
        // Every argument, payMode included, goes to the model in the same order.
        model.commit(authorization, receiverRegionId, receiverAddress, receiverName, receiverPhone, payMode, merchandiseJSON, invoiceType, invoicePhone, invoiceEmail, this);
    }
    /**
     * type is passed on unchanged, and the model parses "1" as a PayBean and any other value as a
     * WXPayBean.
     */
    public void pay(String authorization,  String orderId, String type) {
        view.showProgress();
        model.pay(authorization,  orderId, type,this);
    }
    @Override
    public void oncaSuccess(List<AddressBean.ResultBean> listBeans) {
        // The view can be cleared while the request runs; then the result is dropped and progress
        // is left as it was.
        if (this.view == null) {
            return;
        }
        view.hideProgress();
        view.caSuccess( listBeans);
    }

    @Override
    public void oncaFail(String msg) {
        if (this.view == null) {
            return;
        }
        view.hideProgress();
        view.caFail(msg);


    }

    @Override
    public void oncommitSuccess(CommitBean bean) {
        if (this.view == null) {
            return;
        }
        view.hideProgress();
        view.commitSuccess( bean);
    }

    @Override
    public void oncommitFail(String msg) {
        if (this.view == null) {
            return;
        }
        view.hideProgress();
        view.commitFail(msg);

    }

    @Override
    public void onpaySuccess(PayBean payBean,WXPayBean wxpayBean) {
        if (this.view == null) {
            return;
        }
        view.hideProgress();
        view.paySuccess( payBean,wxpayBean);
    }

    @Override
    public void onpayFail(String msg) {
        if (this.view == null) {
            return;
        }
        view.hideProgress();
        view.payFail(msg);
    }
}
