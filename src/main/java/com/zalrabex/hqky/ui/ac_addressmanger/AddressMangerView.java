/*
 * Screen callbacks for the address list: success and failure for the query, delete and sd
 * operations.
 */
package com.zalrabex.hqky.ui.ac_addressmanger;

import com.zalrabex.hqky.basemvp.view.BaseView;
import com.zalrabex.hqky.bean.AddressBean;

import java.util.List;

public interface AddressMangerView extends BaseView {

    void qSuccess(List<AddressBean.ResultBean> l);
    void qFail(String m);
    void dSuccess();
    void dFail(String m);

    void sdSuccess();
    void sdFail(String m);
}
