/*
 * Presenter for the user screen: it forwards calls to UserModel with itself as the CallBack. It
 * then passes each result to UserView after hiding progress, and drops results that arrive while
 * view is null.
 */
package com.zalrabex.hqky.ui.ac_main.fr_user;

import com.zalrabex.hqky.basemvp.present.BasePresenter;
import com.zalrabex.hqky.bean.UserDeatailInfoBean;

public class UserPresent extends BasePresenter<UserModel, UserView> implements UserModel.CallBack {


    public void getUserInfo(String token) {

        // Progress is shown only for getUserInfo; setAva does not show it, though its callbacks
        // still call hideProgress.
        view.showProgress();
        model.getUserInfo(token, this);
    }

    public void setAva(String token, String uid, String filePath) {


        model.setAva(token, uid, filePath, this);
    }

    @Override
    public void ongetUserInfoSuccess(UserDeatailInfoBean bean) {
        // A null view means there is no screen to update, so the result is ignored rather than
        // dereferenced.
        if (view == null) {

            return;

        }
        view.hideProgress();
        view.getUserInfoSuccess(bean);
    }

    @Override
    public void ongetUserInfoFail(String msg) {

        if (view == null) {

            return;

        }
        view.hideProgress();

        view.getUserInfoFail(msg);
    }

    @Override
    public void onsetAvaSuccess() {

        if (view == null) {

            return;

        }
        view.hideProgress();

        view.setAvaSuccess();
    }

    @Override
    public void onsetAvaFail(String msg) {

        if (view == null) {

            return;

        }
        view.hideProgress();

        view.setAvaFail(msg);
    }

}
