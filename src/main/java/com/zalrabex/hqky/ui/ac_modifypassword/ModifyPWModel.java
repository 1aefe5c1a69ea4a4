/*
 * Contract for the password change call: it takes a token, the old password and the new password,
 * and reports success or a failure message through CallBack.
 */
package com.zalrabex.hqky.ui.ac_modifypassword;

import com.zalrabex.hqky.basemvp.model.Model;

public interface ModifyPWModel extends Model {
    void mpw(String authorization, String oldPw, String newPw, CallBack callBack);
    interface CallBack {
        void onmpwSuccess();
        void onmpwFail(String msg);
    }

}
