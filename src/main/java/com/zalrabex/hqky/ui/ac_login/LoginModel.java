/*
 * Contract for sending a phone and password to log in, with the outcome delivered asynchronously
 * through CallBack.
 */
package com.zalrabex.hqky.ui.ac_login;

import com.zalrabex.hqky.basemvp.model.Model;
import com.zalrabex.hqky.bean.LoginBean;

public interface LoginModel extends Model {
    void login(String phone, String pass, LoginModel.CallBack listener);

    interface CallBack {
        void onLoginSuccess(LoginBean loginBean);

        void onLoginFail(String msg);
    }
}
