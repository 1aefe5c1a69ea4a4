/*
 * Receives health-list results: first-page and later-page successes, one shared list failure, and
 * delete success or failure.
 */
package com.zalrabex.hqky.ui.ac_myfb;

import com.zalrabex.hqky.basemvp.view.BaseView;
import com.zalrabex.hqky.bean.HealthBean;

public interface MyHealthView extends BaseView {
    void getListFirstSuccess(HealthBean o);

    void getListOtherSuccess(HealthBean o);

    void getListFail(String msg);


    void delSuccess();

    void delFail(String msg);

}
