/*
 * Screen callbacks for the three confirm-order requests, with one success and one failure method
 * each. The presenter calls them on the main thread after hiding progress.
 */
package com.zalrabex.hqky.ui.ac_confirmorder;

import com.zalrabex.hqky.basemvp.view.BaseView;
import com.zalrabex.hqky.bean.AddressBean;
import com.zalrabex.hqky.bean.CommitBean;
import com.zalrabex.hqky.bean.PayBean;
import com.zalrabex.hqky.bean.WXPayBean;

import java.util.List;

public interface ConfirmOrderView extends BaseView {
    void caSuccess(List<AddressBean.ResultBean> listBeans);

    void caFail(String msg);

    void commitSuccess(CommitBean bean);

    void commitFail(String msg);

    void paySuccess(PayBean payBean,WXPayBean wxpayBean);

    void payFail(String msg);
}
