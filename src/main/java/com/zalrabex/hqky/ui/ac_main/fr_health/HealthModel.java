/*
 * Declares the first-page and later-page list requests, which differ only in which success
 * callback of CallBack gets the parsed HealthBean; failures of either go to ongetListFail.
 */
package com.zalrabex.hqky.ui.ac_main.fr_health;

import com.zalrabex.hqky.basemvp.model.Model;
import com.zalrabex.hqky.bean.HealthBean;

/**
 * 健言碎语
 */
public interface HealthModel extends Model {
    public void getListFirst(String token, int isMySend, int page, int size, HealthModel.CallBack callBack);

    public void getListOther(String token, int isMySend, int page, int size, HealthModel.CallBack callBack);

    public interface CallBack {
        void ongetListFirstSuccess(HealthBean healthBean);

        void ongetListOtherSuccess(HealthBean healthBean);

        void ongetListFail(String s);

    }
}
