/*
 * Shows a progress indicator and forwards order list requests to the model, with itself as the
 * callback. On each result it hides the progress and passes the bean or the error message to the
 * view.
 */
package com.zalrabex.hqky.ui.ac_order.fr_order;

import com.zalrabex.hqky.basemvp.present.BasePresenter;
import com.zalrabex.hqky.bean.OrderBean;

public class OrderPresent extends BasePresenter<OrderModel, OrderView> implements OrderModel.CallBack {
    public void getListFirst(String token, int type, int page, int number) {
        view.showProgress();
        // Passing this means the model's result comes back through the three callback methods
        // below.
        model.getListFirst(token, type, page, number, this);
    }

    public void getListOther(String token, int type, int page, int number) {
        view.showProgress();
        model.getListOther(token, type, page, number, this);
    }

    @Override
    public void ongetListFirstSuccess(OrderBean bean) {
        // The view may have been detached while the request ran; in that case the result is
        // dropped, and so is the hideProgress call.
        if (view == null) {
            return;
        }
        view.hideProgress();
        view.getListFirstSuccess(bean);
    }

    @Override
    public void ongetListOtherSuccess(OrderBean bean) {
        if (view == null) {
            return;
        }
        view.hideProgress();
        view.getListOtherSuccess(bean);
    }

    @Override
    public void ongetListFail(String msg) {
        if (view == null) {
            return;
        }
        view.hideProgress();
        view.getListFail(msg);
    }
}
