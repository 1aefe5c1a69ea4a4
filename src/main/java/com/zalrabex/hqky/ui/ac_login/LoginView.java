/*
 * Callbacks the presenter uses to report a login's outcome to the screen.
 */
package com.zalrabex.hqky.ui.ac_login;

import com.zalrabex.hqky.basemvp.view.BaseView;

public interface LoginView extends BaseView {
    void loginSuccess();
    void loginFail(String msg);
}
