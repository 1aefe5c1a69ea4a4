/*
 * Callbacks the presenter uses to hand list pages, and add or remove results with their display
 * text, to the screen.
 */
package com.zalrabex.hqky.ui.ac_mymac;

import com.zalrabex.hqky.basemvp.view.BaseView;
import com.zalrabex.hqky.bean.MacBean;

public interface MyMacView extends BaseView {
    void getListFirstSuccess(MacBean macBean);

    void getListOtherSuccess(MacBean macBean);

    void getListFail(String msg);


    void macSuccess(String msg);

    void macFail(String msg);


    void delmacSuccess(String msg);

    void delmacFail(String msg);
}
