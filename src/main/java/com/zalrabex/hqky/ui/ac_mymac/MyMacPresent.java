/*
 * Connects MyMacView to MyMacModel: each request method passes the presenter itself as the model's
 * CallBack, and each callback hides the progress indicator, except first-page success, before
 * forwarding the result to the view. Every callback returns early when view is null, so a result
 * arriving with no attached view is dropped.
 */
package com.zalrabex.hqky.ui.ac_mymac;

import com.zalrabex.hqky.basemvp.present.BasePresenter;
import com.zalrabex.hqky.bean.MacBean;

public class MyMacPresent extends BasePresenter<MyMacModel, MyMacView>implements MyMacModel.CallBack  {
    /**
     * 获取列表
     */
    public void getListFirst(String token, int page, int size,String sn){
        // No progress indicator is shown for the first page, and ongetListFirstSuccess hides none;
        // ongetListFail still calls hideProgress.
        model.getListFirst(token, page, size,sn, this);
    }

    public void getListOther(String token, int page, int size,String sn){
        view.showProgress();
        model.getListOther(token, page, size,sn, this);
    }
    /**
     * 添加
     */
    public void mac(String token, String sn){
        view.showProgress();
        model.mac(token, sn,this);
    }

    public void dmac(String token, String sn){
        view.showProgress();
        // The presenter's dmac maps to the model's delmac.
        model.delmac(token, sn,this);
    }

    @Override
    public void ongetListFirstSuccess(MacBean macBean) {
        if (view == null) return;
        view.getListFirstSuccess(macBean);
    }

    @Override
    public void ongetListOtherSuccess(MacBean macBean) {
        if (view == null) return;
        view.hideProgress();
        view.getListOtherSuccess(macBean);
    }

    @Override
    public void ongetListFail(String msg) {
        if (view == null) return;
        view.hideProgress();
        view.getListFail(msg);
    }

    @Override
    public void onmacSuccess(String msg) {
        if (view == null) return;
        view.hideProgress();
        view.macSuccess(msg);
    }

    @Override
    public void onmacFail(String msg) {
        if (view == null) return;
        view.hideProgress();
        view.macFail(msg);
    }

    @Override
    public void ondelmacSuccess(String msg) {
        if (view == null) return;
        view.hideProgress();
        view.delmacSuccess(msg);
    }

    @Override
    public void ondelmacFail(String msg) {
        if (view == null) return;
        view.hideProgress();
        view.delmacFail(msg);
    }
}
