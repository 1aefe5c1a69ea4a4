/*
 * Contract for sending a verification code and changing the phone number. One CallBack carries a
 * success method and a failure method for each of the two calls.
 */
package com.zalrabex.hqky.ui.ac_mphone;

import com.zalrabex.hqky.basemvp.model.Model;

public interface MPhoneModel extends Model {
    void vercode(String phone, CallBack callBack);
    void mphone(String authorization,String mobile,String vercode,CallBack callBack);
    interface CallBack {
        void onvercodeSuccess();

        void onvercodeFail(String msg);

        void onmphoneSuccess();

        void onmphoneFail(String msg);
    }

}
