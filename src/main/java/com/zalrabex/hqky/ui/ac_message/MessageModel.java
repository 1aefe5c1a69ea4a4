/*
 * Declares two requests that take a token, gm and read. Their outcomes come back through
 * CallBack's matching success and failure methods.
 */
package com.zalrabex.hqky.ui.ac_message;

import com.zalrabex.hqky.basemvp.model.Model;
import com.zalrabex.hqky.bean.MessageBean;

public interface MessageModel extends Model {

    interface CallBack {
        void ongmSuccess(MessageBean messageBean);
        void ongmFail(String msg);
        void onreadSuccess(String id);
        void onreadFail(String msg);
    }

    void gm(String token, MessageModel.CallBack callBack);
    void read(String token, String id, MessageModel.CallBack callBack);
}
