/*
 * Sits between UseListActivity and UserListModel. Each request first shows progress on the view,
 * then passes itself to the model as the callback. Each callback hides progress and forwards the
 * result to the matching view method. Callbacks are dropped when view is null, so a result
 * arriving after the view is gone changes nothing.
 */
package com.zalrabex.hqky.ui.ac_uselist;

import com.zalrabex.hqky.basemvp.present.BasePresenter;
import com.zalrabex.hqky.bean.UseBean;

public class UserListPresent extends BasePresenter<UserListModel, UserListView> implements UserListModel.CallBack {

    public void getListFirst(String authorization, String userId, int page, int size){
        // Progress is shown with no null check, so these methods expect the view to be attached
        // when called.
        view.showProgress();
        model.getListFirst(authorization,userId,page,size,this);
    }

    public void getListOther(String authorization, String userId, int page, int size){
        view.showProgress();
        model.getListOther(authorization,userId,page,size,this);
    }

    @Override
    public void ongetListFirstSuccess(UseBean useBean) {
        // Returning early also leaves progress unhidden, which does not matter once the view is
        // gone.
        if (null == view) {
            return;
        }
        view.hideProgress();
        view.getListFirstSuccess(useBean);
    }

    @Override
    public void ongetListOtherSuccess(UseBean useBean) {
        if (null == view) {
            return;
        }
        view.hideProgress();
        view.getListOtherSuccess(useBean);
    }

    @Override
    public void ongetListFail(String msg) {
        if (null == view) {
            return;
        }
        view.hideProgress();
        view.getListFail(msg);
    }
}
