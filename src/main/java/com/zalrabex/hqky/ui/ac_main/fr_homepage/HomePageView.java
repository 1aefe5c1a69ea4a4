/*
 * Receives the presenter's product and video results, each success or failure arriving after
 * progress is hidden.
 */
package com.zalrabex.hqky.ui.ac_main.fr_homepage;

import com.zalrabex.hqky.basemvp.view.BaseView;
import com.zalrabex.hqky.bean.HomeProBean;
import com.zalrabex.hqky.bean.VideoBean;

public interface HomePageView extends BaseView {
    void getpSuccess(HomeProBean bean);

    void getpFail(String s);

    void getVideoSuccess(VideoBean bean);

    void getVideFail(String s);


}
