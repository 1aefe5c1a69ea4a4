/*
 * Asks the model for JFBean data with itself as the callback, then hands the result or tip text to
 * the view.
 */
package com.zalrabex.hqky.ui.ac_jf;

import com.zalrabex.hqky.basemvp.present.BasePresenter;
import com.zalrabex.hqky.bean.JFBean;

public class PagePresent extends BasePresenter<PageModel, PageView> implements PageModel.CallBack {

    void getData(){
        model.getData(this);
    }

    @Override
    public void ongetData(JFBean jfBean) {
        // Results are dropped while view is null.
        if (view != null)
            view.getData(jfBean);
    }

    @Override
    public void ontip(String s) {
        if (view != null)
            view.tip(s);
    }
}
