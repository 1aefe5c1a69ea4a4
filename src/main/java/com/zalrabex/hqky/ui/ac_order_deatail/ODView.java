/*
 * Callbacks the order-detail screen implements: a success and a fail method for each model
 * request, with each fail method taking the text to show.
 */
package com.zalrabex.hqky.ui.ac_order_deatail;

import com.zalrabex.hqky.basemvp.view.BaseView;
import com.zalrabex.hqky.bean.ExpressBean;
import com.zalrabex.hqky.bean.OrderDBean;
import com.zalrabex.hqky.bean.PayBean;
import com.zalrabex.hqky.bean.WXPayBean;

public interface ODView extends BaseView {
    void getInfoSuccess(OrderDBean orderDBean);
    void getInfoFail(String msg);
    void cannelSuccess();
    void cannelFail(String msg);
    /**
     * Gets both beans; only the one that matches the requested pay type holds this reply's data.
     */
    void paySuccess(PayBean payBean, WXPayBean wxPayBean);
    void payFail(String msg);
    void shSuccess();
    void shFail(String msg);
    void finishSuccess();
    void finishFail(String msg);
    void getExpressSuccess(ExpressBean expressBean);
    void getExpressFail(String msg);
}
