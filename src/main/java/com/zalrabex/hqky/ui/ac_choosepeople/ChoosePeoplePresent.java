/*
 * Sits between ChoosePeopleView and ChoosePeopleModel. Each request shows progress and passes this
 * presenter to the model as the callback. Each callback hides progress and forwards the result to
 * the view, and does nothing when view is null.
 */
package com.zalrabex.hqky.ui.ac_choosepeople;

import com.zalrabex.hqky.basemvp.present.BasePresenter;
import com.zalrabex.hqky.bean.UserInfoBean;

import java.util.List;

public class ChoosePeoplePresent extends BasePresenter<ChoosePeopleModel, ChoosePeopleView>implements ChoosePeopleModel.CallBack {

    /**
     * 获取列表
     */
    public void getList(String token, String hid){
        view.showProgress();
        model.getList(token,hid,this);
    }
    /**
     * 保存所选用户
     */
    public void save(String token, String hid, List<String> userList){
        view.showProgress();
        model.save(token,hid,userList,this);
    }

    @Override
    public void ongetListSuccess(UserInfoBean userInfoBean) {
        // When view is null, even hideProgress is skipped, so a response that arrives late touches
        // no UI.
        if (view == null) {
            return;
        }
        view.hideProgress();
        view.getListSuccess(userInfoBean);
    }

    @Override
    public void ongetListFail(String msg) {
        if (view == null) {
            return;
        }
        view.hideProgress();
        view.getListFail(msg);
    }

    @Override
    public void onsaveSuccess() {
        if (view == null) {
            return;
        }
        view.hideProgress();
        view.saveSuccess();
    }

    @Override
    public void onsaveFail(String msg) {
        if (view == null) {
            return;
        }
        view.hideProgress();
        view.saveFail(msg);
    }
}
