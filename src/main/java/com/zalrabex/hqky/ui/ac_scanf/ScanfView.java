/*
 * Lets the presenter hand the licence outcome back to the scan screen.
 */
package com.zalrabex.hqky.ui.ac_scanf;

import com.zalrabex.hqky.basemvp.view.BaseView;
import com.zalrabex.hqky.bean.LicenceBean;

public interface ScanfView extends BaseView {
    void licenceSuccess(LicenceBean bean);

    void licenceFail(String s);

}
