/*
 * Results the presenter delivers to the registration screen after each request.
 */
package com.zalrabex.hqky.ui.ac_reg;

import com.zalrabex.hqky.basemvp.view.BaseView;

public interface RegView extends BaseView {


    void vercodeSuccess();

    void vercodeFail(String msg);

    void regSuccess();

    void regFail(String msg);


}
