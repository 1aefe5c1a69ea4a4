/*
 * Screen callbacks for the nickname change: success, or failure with a message to show.
 */
package com.zalrabex.hqky.ui.ac_mname;

import com.zalrabex.hqky.basemvp.view.BaseView;

public interface MNameView extends BaseView {
    void mnameSuccess();

    void mnameFail(String msg);

}
