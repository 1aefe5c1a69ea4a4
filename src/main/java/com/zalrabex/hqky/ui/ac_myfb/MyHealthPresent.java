/*
 * Presenter for a paged health list with delete. Each request method shows progress, then passes
 * its arguments and this presenter, as the callback, to the model. The model answers through the
 * five callback methods, and each of them hides progress and forwards the outcome to the matching
 * view method. First and later pages return through separate success callbacks but share one
 * failure callback.
 */
package com.zalrabex.hqky.ui.ac_myfb;

import com.zalrabex.hqky.basemvp.present.BasePresenter;
import com.zalrabex.hqky.bean.HealthBean;

public class MyHealthPresent extends BasePresenter<MyHealthModel, MyHealthView> implements MyHealthModel.CallBack {

    public void getListFirst(String token, int isMySend, int page, int size) {
        view.showProgress();
        model.getListFirst(token, isMySend, page, size, this);
    }

    public void getListOther(String token, int isMySend, int page, int size) {
        view.showProgress();
        model.getListOther(token, isMySend, page, size, this);
    }

    public void del(String token, String id) {
        view.showProgress();
        model.del(token, id, this);
    }

    @Override
    public void ongetListFirstSuccess(HealthBean o) {
        // With no view attached the result has nowhere to go, so it is dropped before progress is
        // touched; the other callbacks repeat this guard.
        if (view == null) {
            return;
        }
        view.hideProgress();
        view.getListFirstSuccess(o);
    }

    @Override
    public void ongetListOtherSuccess(HealthBean o) {
        if (view == null) {
            return;
        }
        view.hideProgress();
        view.getListOtherSuccess(o);
    }

    @Override
    public void ongetListFail(String msg) {
        if (view == null) {
            return;
        }
        view.hideProgress();
        view.getListFail(msg);
    }

    @Override
    public void ondelSuccess() {
        if (view == null) {
            return;
        }
        view.hideProgress();
        view.delSuccess();
    }

    @Override
    public void ondelFail(String msg) {
        if (view == null) {
            return;
        }
        view.hideProgress();
        view.delFail(msg);
    }
}
