/*
 * View contract the presenter calls with the outcome of loading or saving ordinary invoice info.
 */
package com.zalrabex.hqky.ui.ac_invoice.pt;

import com.zalrabex.hqky.basemvp.view.BaseView;
import com.zalrabex.hqky.bean.PTBean;

public interface PTView extends BaseView {
    void getInfoSuccess(PTBean ptBean);
    void getInfoFail(String msg);
    void setInfoSuccess();
    void setInfoFail(String msg);
}
