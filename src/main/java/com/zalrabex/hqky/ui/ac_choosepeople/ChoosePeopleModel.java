package com.zalrabex.hqky.ui.ac_choosepeople;

import com.zalrabex.hqky.basemvp.model.Model;
import com.zalrabex.hqky.bean.UserInfoBean;

import java.util.List;

/**
 * Loads users and saves device authorization. Results come back through CallBack.
 */
public interface ChoosePeopleModel extends Model {


    void getList(String token, String hid, CallBack callBack);

    /**
     * ChoosePeopleActivity passes mid as hid and the checked user ids as ids.
     */
    void save(String token, String hid, List<String> ids, CallBack callBack);

    interface CallBack {
        void ongetListSuccess(UserInfoBean userInfoBean);

        void ongetListFail(String ms);

        void onsaveSuccess();

        void onsaveFail(String ms);


    }
}
