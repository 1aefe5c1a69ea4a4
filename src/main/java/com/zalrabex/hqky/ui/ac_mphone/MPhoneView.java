/*
 * Screen side of phone binding: success and failure-with-message callbacks for the code request
 * and for the bind request.
 */
package com.zalrabex.hqky.ui.ac_mphone;

import com.zalrabex.hqky.basemvp.view.BaseView;

public interface MPhoneView extends BaseView {

    /**
     * 验证码
     */
    void vercodeSuccess();

    void vercodeFail(String msg);


    /**
     * 手机绑定
     */
    void mphoneSuccess();

    void mphoneFail(String msg);
}
