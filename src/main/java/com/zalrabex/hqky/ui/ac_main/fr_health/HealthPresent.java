/*
 * Mediates between HealthFragment and HealthModel. Each request method shows progress and passes
 * this presenter as the model's callback. Each callback returns early when view is null; otherwise
 * it hides progress and forwards the result to the matching view method.
 */
package com.zalrabex.hqky.ui.ac_main.fr_health;

import com.zalrabex.hqky.basemvp.present.BasePresenter;
import com.zalrabex.hqky.bean.HealthBean;

/**
 * 健言碎语
 */
public class HealthPresent extends BasePresenter<HealthModel, HealthView> implements HealthModel.CallBack {


    public void getListFirst(String token, int isMySend, int page, int size) {
        view.showProgress();

        model.getListFirst(token, isMySend, page, size, this);

    }

    public void getListOther(String token, int isMySend, int page, int size) {
        view.showProgress();

        model.getListOther(token, isMySend, page, size, this);

    }


    @Override
    public void ongetListFirstSuccess(HealthBean healthBean) {
        // A null view means the result is dropped, including the hideProgress call.
        if (view == null)
            return;

        view.hideProgress();
        view.getListFirstSuccess(healthBean);

    }

    @Override
    public void ongetListOtherSuccess(HealthBean healthBean) {
        if (view == null)
            return;

        view.hideProgress();
        view.getListOtherSuccess(healthBean);

    }

    @Override
    public void ongetListFail(String s) {
        if (view == null)
            return;

        view.hideProgress();
        view.getListFail(s);

    }


}
