/*
 * Declares the two asynchronous fetches, products by type and videos, and the callback that
 * receives each one's parsed bean or failure message.
 */
package com.zalrabex.hqky.ui.ac_main.fr_homepage;

import com.zalrabex.hqky.basemvp.model.Model;
import com.zalrabex.hqky.bean.HomeProBean;
import com.zalrabex.hqky.bean.VideoBean;

public interface HomePageModel extends Model {
    void getp(int type, CallBack callBack);

    void getVideo(CallBack callBack);

    interface CallBack {
        void ongetpSuccess(HomeProBean bean);

        void ongetpFail(String s);

        void ongetVideoSuccess(VideoBean bean);

        void ongetVideFail(String s);
    }
}
