/*
 * Callbacks that a choose-people screen implements to receive the outcomes of the list load and
 * the save, with error text on failure.
 */
package com.zalrabex.hqky.ui.ac_choosepeople;

import com.zalrabex.hqky.basemvp.view.BaseView;
import com.zalrabex.hqky.bean.UserInfoBean;

public interface ChoosePeopleView extends BaseView {

    /**
     * 获取列表成功结果
     */
    void getListSuccess(UserInfoBean userInfoBean);

    /**
     * 获取列表失败结果
     */
    void getListFail(String error);

    /**
     * 保存成功结果
     */
    void saveSuccess();

    /**
     * 保存失败结果
     */
    void saveFail(String error);
}
