/*
 * Connects MessageView to MessageModel. The two request methods show progress and pass this
 * presenter to the model as the callback. Each callback hides progress and forwards the result to
 * the view, and callbacks that arrive after view is null are dropped.
 */
package com.zalrabex.hqky.ui.ac_message;

import com.zalrabex.hqky.basemvp.present.BasePresenter;
import com.zalrabex.hqky.bean.MessageBean;

public class MessagePresent extends BasePresenter<MessageModel, MessageView> implements MessageModel.CallBack {


    /**
     * showProgress is called without a null check, so a view must be attached when a request
     * starts.
     */
    public void gm(String token){
        view.showProgress();
        model.gm(token,this);
    }
    public void read(String token,String id){
        view.showProgress();
        model.read(token,id,this);
    }
    @Override
    public void ongmSuccess(MessageBean messageBean) {
        if (view == null) return;
        view.hideProgress();
        view.gmSuccess(messageBean);
    }

    @Override
    public void ongmFail(String msg) {
        if (view == null) return;
        view.hideProgress();
        view.gmFail(msg);
    }

    @Override
    public void onreadSuccess(String id) {
        if (view == null) return;
        view.hideProgress();
        view.readSuccess(id);
    }

    @Override
    public void onreadFail(String msg) {
        if (view == null) return;
        view.hideProgress();
        view.readFail(msg);
    }
}
