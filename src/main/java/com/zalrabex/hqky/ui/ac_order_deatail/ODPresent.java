/*
 * Sits between the order-detail view and ODModel. Each request method shows the view's progress
 * and hands the request to the model, passing itself as the callback. Each callback returns at
 * once when view is null; otherwise it hides the progress and forwards the result to the matching
 * ODView method.
 */
package com.zalrabex.hqky.ui.ac_order_deatail;

import com.zalrabex.hqky.basemvp.present.BasePresenter;
import com.zalrabex.hqky.bean.ExpressBean;
import com.zalrabex.hqky.bean.OrderDBean;
import com.zalrabex.hqky.bean.PayBean;
import com.zalrabex.hqky.bean.WXPayBean;

/**
 * Acts as the model's CallBack, so results arrive here on the main thread, where the model
 * observes them.
 */
public class ODPresent extends BasePresenter<ODModel, ODView> implements ODModel.CallBack {
    public void getinfo(String session, String id) {
        view.showProgress();
        model.getinfo(session, id, this);
    }
    /**
     * Package-private, unlike the other request methods, so only callers in this package can start
     * a cancel.
     */
    void cannel(String session, String id,String reason) {
        view.showProgress();
        model.cannel(session, id,reason, this);
    }
    public void pay(String session, String id,String payType) {
        view.showProgress();
        model.pay(session, id,payType, this);
    }
    public void finish(String session, String id) {
        view.showProgress();
        model.finish(session, id, this);
    }
    public void sh(String session, String id) {
        view.showProgress();
        model.sh(session, id, this);
    }
    public void getExpress(String session, String id) {
        view.showProgress();
        model.getExpress(session, id, this);
    }
    @Override
    public void ongetInfoSuccess(OrderDBean orderDBean) {
        // A null view means none is attached, so the result is dropped without touching the UI.
        if (view == null) {
            return;
        }
        view.hideProgress();
        view.getInfoSuccess(orderDBean);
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
    public void oncannelSuccess() {
        if (view == null) {
            return;
        }
        view.hideProgress();
        view.cannelSuccess();

    }

    @Override
    public void oncannelFail(String msg) {
        if (view == null) {
            return;
        }
        view.hideProgress();
        view.cannelFail(msg);
    }

    @Override
    public void onshSuccess() {
        if (view == null) {
            return;
        }
        view.hideProgress();
        view.shSuccess();
    }

    @Override
    public void onshFail(String msg) {
        if (view == null) {
            return;
        }
        view.hideProgress();
        view.shFail(msg);
    }

    /**
     * Passes both beans on; which one holds this reply's payment data depends on the payType sent
     * with pay.
     */
    @Override
    public void onpaySuccess(PayBean payBean, WXPayBean wxPayBean) {
        if (view == null) {
            return;
        }
        view.hideProgress();
        view.paySuccess(payBean,wxPayBean);
    }

    @Override
    public void onpayFail(String msg) {
        if (view == null) {
            return;
        }
        view.hideProgress();
        view.payFail(msg);
    }

    @Override
    public void onfinishSuccess() {
        if (view == null) {
            return;
        }
        view.hideProgress();
        view.finishSuccess();
    }

    @Override
    public void onfinishFail(String msg) {
        if (view == null) {
            return;
        }
        view.hideProgress();
        view.finishFail(msg);
    }

    @Override
    public void ongetExpressSuccess(ExpressBean expressBean) {
        if (view == null) {
            return;
        }
        view.hideProgress();
        view.getExpressSuccess(expressBean);
    }

    @Override
    public void ongetExpressFail(String msg) {
        if (view == null) {
            return;
        }
        view.hideProgress();
        view.getExpressFail(msg);
    }
    
    
}
