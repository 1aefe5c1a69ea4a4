/*
 * Callbacks the order presenter uses to deliver a loaded order list or a failure message.
 */
package com.zalrabex.hqky.ui.ac_order.fr_order;

import com.zalrabex.hqky.basemvp.view.BaseView;
import com.zalrabex.hqky.bean.OrderBean;

public interface OrderView extends BaseView {

    void getListFirstSuccess(OrderBean bean);

    void getListOtherSuccess(OrderBean bean);

    void getListFail(String msg);

}
