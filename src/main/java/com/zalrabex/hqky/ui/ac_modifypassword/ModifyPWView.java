/*
 * Outcome callbacks that the presenter calls after a password change.
 */
package com.zalrabex.hqky.ui.ac_modifypassword;

import com.zalrabex.hqky.basemvp.view.BaseView;

public interface ModifyPWView extends BaseView {
    void mpwSuccess();
    void mpwFail(String msg);
}
