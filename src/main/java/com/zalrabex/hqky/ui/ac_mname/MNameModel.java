/*
 * Declares the nickname-change request, whose outcome comes back only through CallBack success or
 * a failure message.
 */
package com.zalrabex.hqky.ui.ac_mname;

import com.zalrabex.hqky.basemvp.model.Model;

public interface MNameModel extends Model {
    void mname(String token, String name, CallBack listener);

    interface CallBack {
        void onmnameSuccess();

        void onmnameFail(String msg);
    }
}
