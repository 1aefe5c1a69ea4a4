/*
 * Declares two asynchronous operations, sending a verification code and resetting a password,
 * whose outcomes arrive through paired success and failure methods of CallBack.
 */
package com.zalrabex.hqky.ui.ac_forgetpass;

import com.zalrabex.hqky.basemvp.model.Model;

public interface FPWModel extends Model {
    void vercode(String phone, CallBack listener);

    void fpw(String phone, String code, String password, CallBack listener);

    interface CallBack{
        void onvercodeSuccess();
        void onvercodeFail(String msg);
        void onfpwSuccess();
        void onfpwFail(String msg);
    }
}
