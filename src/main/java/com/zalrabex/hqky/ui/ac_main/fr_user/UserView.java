/*
 * Screen-side callbacks the presenter calls with the outcome of loading user details and of
 * setting the avatar.
 */
package com.zalrabex.hqky.ui.ac_main.fr_user;

import com.zalrabex.hqky.basemvp.view.BaseView;
import com.zalrabex.hqky.bean.UserDeatailInfoBean;

public interface UserView extends BaseView {
    void getUserInfoSuccess(UserDeatailInfoBean bean);

    void getUserInfoFail(String msg);

    void setAvaSuccess();

    void setAvaFail(String msg);
}
