/*
 * Declares the order detail requests, each reporting through a CallBack. Each takes the token plus
 * an order number, except pay, which takes an id and a pay type; cannel also takes an info string.
 * CallBack pairs every request with one success method and one fail method, and every fail method
 * carries a message string.
 */
package com.zalrabex.hqky.ui.ac_order_deatail;

import com.zalrabex.hqky.basemvp.model.Model;
import com.zalrabex.hqky.bean.ExpressBean;
import com.zalrabex.hqky.bean.OrderDBean;
import com.zalrabex.hqky.bean.PayBean;
import com.zalrabex.hqky.bean.WXPayBean;

public interface ODModel extends Model {
    void cannel(String token, String ordersn, String info, CallBack call_back);

    void finish(String token, String ordersn, CallBack call_back);

    void getExpress(String token, String ordersn, CallBack call_back);

    void getinfo(String token, String ordersn, CallBack call_back);

    void pay(String token, String id, String payType, CallBack call_back);

    void sh(String token, String ordersn, CallBack call_back);


    interface CallBack {
        void oncannelSuccess();

        void oncannelFail(String msg);

        void onfinishSuccess();

        void onfinishFail(String msg);

        void ongetExpressSuccess(ExpressBean bean);

        void ongetExpressFail(String msg);

        void ongetInfoSuccess(OrderDBean bean);

        void ongetInfoFail(String msg);

        /**
         * Unlike the other success callbacks, pay success carries two beans in a single call, a
         * PayBean and a WXPayBean.
         */
        void onpaySuccess(PayBean pb, WXPayBean wb);

        void onpayFail(String msg);

        void onshSuccess();

        void onshFail(String msg);

    }
}
