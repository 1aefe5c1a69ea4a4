/*
 * Callbacks the main screen implements to receive device and OSS results, each failure with a
 * message.
 */
package com.zalrabex.hqky.ui.ac_main;

import com.zalrabex.hqky.basemvp.view.BaseView;
import com.zalrabex.hqky.bean.DeviceBean;

public interface MainView extends BaseView {
    void getDeviceSuccess(DeviceBean deviceBean);

    void getDeviceFail(String msg);

    void getOSSSuccess();
    void getOSSFail(String msg);


}
