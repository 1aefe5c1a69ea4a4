/*
 * Declares the two list fetches, first page and later pages, each taking token, order type, page
 * number and page size and answering through CallBack, which splits first-page success, later-page
 * success and failure.
 */
package com.zalrabex.hqky.ui.ac_order.fr_order;

import com.zalrabex.hqky.basemvp.model.Model;
import com.zalrabex.hqky.bean.OrderBean;

/**
 * 订单Model接口
 */
public interface OrderModel extends Model {

    public interface CallBack {
        public void ongetListFirstSuccess(OrderBean orderBean);

        public void ongetListOtherSuccess(OrderBean orderBean);

        public void ongetListFail(String msg);
    }

    public void getListFirst(String token, int type, int current, int size, CallBack callBack);

    public void getListOther(String token, int type, int current, int size, CallBack callBack);

}
