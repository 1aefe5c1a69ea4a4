/*
 * Declares the user screen's data operations: fetching profile details and setting an avatar. Each
 * reports its outcome asynchronously through CallBack, which has one success and one failure
 * method per operation.
 */
package com.zalrabex.hqky.ui.ac_main.fr_user;

import com.zalrabex.hqky.basemvp.model.Model;
import com.zalrabex.hqky.bean.UserDeatailInfoBean;

public interface UserModel extends Model {
    void getUserInfo(String token, UserModel.CallBack listener);

    void setAva(String token, String uid, String filepath, UserModel.CallBack listener);

    public interface CallBack {
        void ongetUserInfoSuccess(UserDeatailInfoBean bean);

        void ongetUserInfoFail(String msg);

        void onsetAvaSuccess();

        void onsetAvaFail(String msg);
    }
}
