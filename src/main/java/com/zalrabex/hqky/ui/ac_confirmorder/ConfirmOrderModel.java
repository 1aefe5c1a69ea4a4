/*
 * Declares the three requests behind the confirm-order screen: ca, commit and pay. Each takes the
 * bare authorization token and reports back through CallBack, which has one success method and one
 * failure method per request.
 */
package com.zalrabex.hqky.ui.ac_confirmorder;

import com.zalrabex.hqky.basemvp.model.Model;
import com.zalrabex.hqky.bean.AddressBean;
import com.zalrabex.hqky.bean.CommitBean;
import com.zalrabex.hqky.bean.PayBean;
import com.zalrabex.hqky.bean.WXPayBean;

import java.util.List;

public interface ConfirmOrderModel extends Model {

    void ca(String authorization, CallBack callBack);

    void commit(String authorization, String receiverRegionId, String receiverAddress, String receiverName, String receiverPhone, String payMode,
                String merchandiseJSON, String invoiceType, String invoicePhone, String invoiceEmail, CallBack callBack);
    void pay(String authorization, String orderId, String type, CallBack callBack);
    interface CallBack{
        void oncaSuccess(List<AddressBean.ResultBean> listBeans);
        void oncaFail(String msg);

        void oncommitSuccess(CommitBean bean);
        void oncommitFail(String msg);

        /**
         * Both bean types arrive together, because the implementation fills one or the other
         * depending on the payment type.
         */
        void onpaySuccess(PayBean payBean,WXPayBean wxpayBean);
        void onpayFail(String msg);


    }
}
