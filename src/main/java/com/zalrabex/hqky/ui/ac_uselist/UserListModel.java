/*
 * Contract for fetching usage-history pages, with separate callbacks for the first page and for
 * later pages so the caller can either build or extend its list.
 */
package com.zalrabex.hqky.ui.ac_uselist;

import com.zalrabex.hqky.basemvp.model.Model;
import com.zalrabex.hqky.bean.UseBean;

public interface UserListModel extends Model {
    void getListFirst(String authorization, String userId, int page, int size,CallBack listener);
    void getListOther(String authorization, String userId, int page, int size,CallBack listener);

    /**
     * Every request ends in exactly one of these on success, or in ongetListFail with a message to
     * show.
     */
    interface CallBack {
        void ongetListFirstSuccess(UseBean useBean);
        void ongetListOtherSuccess(UseBean useBean);
        void ongetListFail(String msg);
    }
}
