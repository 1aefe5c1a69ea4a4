/*
 * Declares the post-list model: two paged list requests and a delete, each taking a token and a
 * CallBack. The callback has separate success hooks, ongetListFirstSuccess and
 * ongetListOtherSuccess, plus a shared list failure hook.
 */
package com.zalrabex.hqky.ui.ac_myfb;

import com.zalrabex.hqky.basemvp.model.Model;
import com.zalrabex.hqky.bean.HealthBean;

public interface MyHealthModel extends Model {
    interface CallBack {
        void ongetListFirstSuccess(HealthBean healthBean);

        void ongetListOtherSuccess(HealthBean healthBean);

        void ongetListFail(String msg);

        void ondelSuccess();

        void ondelFail(String msg);
    }

    void getListFirst(String token, int isMySend, int page, int size, CallBack callBack);



    void getListOther(String token, int isMySend, int page, int size, CallBack callBack);


    void del(String token, String id, CallBack callBack);

}
