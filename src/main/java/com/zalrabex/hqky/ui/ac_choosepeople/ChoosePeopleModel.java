package com.zalrabex.hqky.ui.ac_choosepeople;

import com.zalrabex.hqky.basemvp.model.Model;
import com.zalrabex.hqky.bean.UserInfoBean;

import java.util.List;

/**
 * Loads users and saves device authorization. Results come back through CallBack.
 */
public interface ChoosePeopleModel extends Model {


    void getList(String token, String en, CallBack callBack);

    /**
     * ChoosePeopleActivity passes mid as token2 and the checked user ids as ids.
     */
    void save(String token, String token2, List<String> ids, CallBack callBack);

    interface CallBack {
        void ongetListSuccess(UserInfoBean resultBeans);

        void ongetListFail(String ms);

        void onsaveSuccess();

        void onsaveFail(String ms);


    }
}
