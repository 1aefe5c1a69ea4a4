/*
 * Publish contract: fb takes a token, text and image paths, and reports the outcome through
 * CallBack.
 */
package com.zalrabex.hqky.ui.ac_mypublish;

import com.zalrabex.hqky.basemvp.model.Model;

import java.util.List;

public interface MyPublishModel extends Model {
    void fb(String token,String content,List<String> pathList, MyPublishModel.CallBack callBack);
    interface CallBack{
        void onfbSuccess();
        void onfbFail(String msg);
    }
}
