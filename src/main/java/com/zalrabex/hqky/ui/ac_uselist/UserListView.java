/*
 * Screen methods the presenter calls with the outcome of each page request.
 */
package com.zalrabex.hqky.ui.ac_uselist;

import com.zalrabex.hqky.basemvp.view.BaseView;
import com.zalrabex.hqky.bean.UseBean;

public interface UserListView extends BaseView {
    void getListFirstSuccess(UseBean useBean);
    void getListOtherSuccess(UseBean useBean);
    void getListFail(String msg);
}
