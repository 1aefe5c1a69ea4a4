/*
 * Callbacks the presenter uses to report publish success or failure to the screen.
 */
package com.zalrabex.hqky.ui.ac_mypublish;

import com.zalrabex.hqky.basemvp.view.BaseView;

public interface MyPublishView extends BaseView {
    void fbSuccess();
    void fbFail(String msg);

}
