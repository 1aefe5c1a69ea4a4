/*
 * Declares the licence request made by the scan screen's presenter, with a callback that reports
 * the parsed result or an error message.
 */
package com.zalrabex.hqky.ui.ac_scanf;

import com.zalrabex.hqky.basemvp.model.Model;
import com.zalrabex.hqky.bean.LicenceBean;

public interface ScanfModel extends Model {
    void licence(String token, String mdid, String mcode, CallBack callBack);

    interface CallBack {
        void onlicenceSuccess(LicenceBean bean);

        void onlicenceFail(String msg);
    }

}
