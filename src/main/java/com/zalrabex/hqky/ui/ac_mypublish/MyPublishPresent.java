/*
 * Shows progress, then forwards a publish request to the model with itself as the callback. On
 * either outcome it hides progress and passes the result to the view, and ignores results that
 * arrive after the view is null.
 */
package com.zalrabex.hqky.ui.ac_mypublish;

import com.zalrabex.hqky.basemvp.present.BasePresenter;

import java.util.List;

public class MyPublishPresent extends BasePresenter<MyPublishModel, MyPublishView> implements MyPublishModel.CallBack {

    public void fb(String token, String content, List<String> pathList){
        view.showProgress();
        model.fb(token, content, pathList, this);
    }

    //发布成功
    @Override
    public void onfbSuccess() {
        if (view == null){
            return;
        }
        view.hideProgress();
        view.fbSuccess();
    }

    //发布失败
    @Override
    public void onfbFail(String msg) {
        if (view == null){
            return;
        }
        view.hideProgress();
        view.fbFail(msg);
    }
}
