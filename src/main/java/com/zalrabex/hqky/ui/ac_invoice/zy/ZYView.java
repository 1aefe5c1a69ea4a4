/*
 * Callbacks that ZYPresent uses to deliver load and save results to Fragmentzy.
 */
package com.zalrabex.hqky.ui.ac_invoice.zy;

import com.zalrabex.hqky.basemvp.view.BaseView;
import com.zalrabex.hqky.bean.ZYBean;

public interface ZYView extends BaseView {

    void getInfoSuccess(ZYBean zyBean);

    void getInfoFail(String msg);

    void setInfoSuccess();

    void setInfoFail(String msg);

}
