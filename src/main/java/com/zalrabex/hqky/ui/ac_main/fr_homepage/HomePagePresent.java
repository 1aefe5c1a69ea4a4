/*
 * Bridges the home page view and model: getProducts and getVInfo show progress and start the model
 * request with this presenter as the callback, and each callback hides progress and forwards the
 * result to the view.
 */
package com.zalrabex.hqky.ui.ac_main.fr_homepage;

import com.zalrabex.hqky.basemvp.present.BasePresenter;
import com.zalrabex.hqky.bean.HomeProBean;
import com.zalrabex.hqky.bean.VideoBean;

public class HomePagePresent extends BasePresenter<HomePageModel,HomePageView> implements HomePageModel.CallBack {
    @Override
    public void ongetpSuccess(HomeProBean bean) {
        // With no view attached, a late result is dropped.
        if (view==null)
        {
            return;
        }
        view.hideProgress();
        view.getpSuccess(bean);
    }

    @Override
    public void ongetpFail(String s) {
        if (view==null)
        {
            return;
        }
        view.hideProgress();
        view.getpFail(s);
    }

    /**
     * Expects a view to be present, since it calls showProgress before the request.
     */
    public void getProducts(int type){
        view.showProgress();
        model.getp(type,this);
    }
    public void getVInfo(){
        view.showProgress();
        model.getVideo(this);
    }

    @Override
    public void ongetVideoSuccess(VideoBean bean) {
        if (view==null)
        {
            return;
        }
        view.hideProgress();
        view.getVideoSuccess(bean);
    }

    @Override
    public void ongetVideFail(String s) {
        if (view==null)
        {
            return;
        }
        view.hideProgress();
        view.getVideFail(s);
    }
}
