/*
 * Connects the shopping-cart view to its model: it shows progress, starts the model request with
 * itself as the callback, and then hides progress and forwards either the bean or the error
 * message to the view.
 */
package com.zalrabex.hqky.ui.ac_main.fr_shopcar;

import com.zalrabex.hqky.basemvp.present.BasePresenter;
import com.zalrabex.hqky.bean.ShopCarBean;

public class ShopCarPresent extends BasePresenter<ShopCarModel,ShopCarView> implements ShopCarModel.CallBack{


    public void getMer(String token) {
        view.showProgress();
        model.getMer(token,this);
    }

    @Override
    public void ongetMerSuccess(ShopCarBean shopCarBean) {
        // The callback can arrive when no view is attached; returning early skips both
        // hideProgress and the result.
        if (view==null){
            return;
        }
        view.hideProgress();
        view.getMerSuccess(shopCarBean);
    }

    @Override
    public void ongetMerFail(String msg) {
        if (view==null){
            return;
        }
        view.hideProgress();
        view.getMerFail(msg);
    }
}
