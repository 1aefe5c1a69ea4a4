/*
 * Callbacks through which the presenter hands the fragment a first page, a later page, or a
 * failure message.
 */
package com.zalrabex.hqky.ui.ac_main.fr_health;

import com.zalrabex.hqky.basemvp.view.BaseView;
import com.zalrabex.hqky.bean.HealthBean;

/**
 * 健言碎语
 */
public interface HealthView extends BaseView {

    void getListFirstSuccess(HealthBean healthBean);

    void getListOtherSuccess(HealthBean healthBean);

    void getListFail(String s);
}
