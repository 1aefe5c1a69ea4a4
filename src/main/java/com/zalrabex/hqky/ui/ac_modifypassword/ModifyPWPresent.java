/*
 * Passes the view's request to the model with itself as the callback. It shows progress before the
 * call and hides it before forwarding either outcome to the view.
 */
package com.zalrabex.hqky.ui.ac_modifypassword;

import com.zalrabex.hqky.basemvp.present.BasePresenter;

public class ModifyPWPresent extends BasePresenter<ModifyPWModel, ModifyPWView> implements ModifyPWModel.CallBack {

    public void mpw(String authorization, String oldPw, String newPw){
        view.showProgress();
        model.mpw(authorization,oldPw,newPw,this);
    }

    @Override
    public void onmpwSuccess() {
        // A null view turns a late reply into a no-op.
        if (view ==null)return;
        view.hideProgress();
        view.mpwSuccess();
    }

    @Override
    public void onmpwFail(String msg) {
        if (view ==null)return;
        view.hideProgress();
        view.mpwFail(msg);
    }
}
