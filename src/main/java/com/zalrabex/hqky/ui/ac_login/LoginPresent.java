/*
 * Sits between LoginView and LoginModel: login shows progress and passes itself as the model's
 * callback, and each callback hides the progress and forwards the result unless the view is null.
 */
package com.zalrabex.hqky.ui.ac_login;

import com.zalrabex.hqky.basemvp.present.BasePresenter;
import com.zalrabex.hqky.bean.LoginBean;

public class LoginPresent extends BasePresenter<LoginModel, LoginView> implements LoginModel.CallBack {

    public void login(String phone, String pass) {
        view.showProgress();
        model.login(phone, pass, this);
    }

    @Override
    public void onLoginSuccess(LoginBean loginBean) {
        if (view == null) {
            return;
        }
        view.hideProgress();
        view.loginSuccess();
    }

    @Override
    public void onLoginFail(String msg) {
        if (view == null) {
            return;
        }
        view.hideProgress();
        view.loginFail(msg);

    }
}
