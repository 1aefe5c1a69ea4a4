/*
 * Results the presenter forwards to the screen: success with the parsed bean or the read id, or
 * failure with a message text.
 */
package com.zalrabex.hqky.ui.ac_message;

import com.zalrabex.hqky.basemvp.view.BaseView;
import com.zalrabex.hqky.bean.MessageBean;

public interface MessageView extends BaseView {

    void gmSuccess(MessageBean messageBean);
    void gmFail(String msg);

    void readSuccess(String id);
    void readFail(String msg);
}
