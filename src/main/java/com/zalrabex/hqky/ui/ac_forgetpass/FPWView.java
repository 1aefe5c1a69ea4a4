/*
 * Screen callbacks for code-sending and password-reset results, alongside BaseView's progress
 * methods.
 */
package com.zalrabex.hqky.ui.ac_forgetpass;

import com.zalrabex.hqky.basemvp.view.BaseView;

public interface FPWView extends BaseView {
    void vercodeSuccess();
    void vercodeFail(String msg);
    void fpwSuccess();
    void fpwFail(String msg);
}
