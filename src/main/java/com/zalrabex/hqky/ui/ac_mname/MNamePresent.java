/*
 * Sits between MNameActivity and the model. mname shows progress and starts the request with
 * itself as the callback, and each callback hides progress and forwards the result to the view.
 */
package com.zalrabex.hqky.ui.ac_mname;

import com.zalrabex.hqky.basemvp.present.BasePresenter;

public class MNamePresent extends BasePresenter<MNameModel, MNameView>
        implements MNameModel.CallBack {

    public void mname(String token, String name) {
        view.showProgress();
        model.mname(token, name, this);
    }

    @Override
    public void onmnameSuccess() {
        // A null view leaves no screen to update, so the result is dropped.
        if (view == null) {
            return;
        }
        view.hideProgress();
        view.mnameSuccess();
    }

    @Override
    public void onmnameFail(String msg) {
        if (view == null) {
            return;
        }
        view.hideProgress();
        view.mnameFail(msg);

    }
}
