/*
 * Contract for the registration screen's two network requests. Each request reports its result
 * through one CallBack success or failure method.
 */
package com.zalrabex.hqky.ui.ac_reg;

import com.zalrabex.hqky.basemvp.model.Model;

public interface RegModel extends Model {

    void vercode(String phoneNumber, CallBack cb);
    void reg(String phone, String code, String pass, String unit, String sn, CallBack cb);


    interface CallBack {
        void onvercodeSuccess();

        void onvercodeFail(String msg);

        void onregSuccess();

        void onvregFail(String msg);
    }
}
