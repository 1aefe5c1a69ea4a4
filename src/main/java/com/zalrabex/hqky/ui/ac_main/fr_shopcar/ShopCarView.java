/*
 * Callbacks the shopping-cart screen implements to receive the merchandise bean or an error
 * message.
 */
package com.zalrabex.hqky.ui.ac_main.fr_shopcar;

import com.zalrabex.hqky.basemvp.view.BaseView;
import com.zalrabex.hqky.bean.ShopCarBean;

public interface ShopCarView extends BaseView {

    void getMerSuccess(ShopCarBean shopCarBean);
    void getMerFail(String msg);

}
