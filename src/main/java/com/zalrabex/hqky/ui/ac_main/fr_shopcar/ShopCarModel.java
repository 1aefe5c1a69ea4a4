/*
 * Contract for fetching the cart's merchandise with a login token; CallBack receives either the
 * ShopCarBean or a failure message.
 */
package com.zalrabex.hqky.ui.ac_main.fr_shopcar;

import com.zalrabex.hqky.basemvp.model.Model;
import com.zalrabex.hqky.bean.ShopCarBean;

/**
 * 购物车: the merchandise on offer.
 */
public interface ShopCarModel extends Model {

    void getMer(String token, CallBack listener);

    interface CallBack {
        void ongetMerSuccess(ShopCarBean shopCarBean);

        void ongetMerFail(String msg);
    }
}
