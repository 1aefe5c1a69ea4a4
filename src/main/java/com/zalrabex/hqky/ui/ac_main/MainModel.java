/*
 * Device list lookup with callbacks, a fire-and-forget report of an app token paired with a second
 * token, and a storage-credentials fetch.
 */
package com.zalrabex.hqky.ui.ac_main;

import com.zalrabex.hqky.basemvp.model.Model;
import com.zalrabex.hqky.bean.DeviceBean;

public interface MainModel extends Model {
    void getDevice(String token, CallBack listener);

    void ymtoken(String appToken, String ymToken);

    void getOSS(CallBack listener);

    interface CallBack {
        void ongetDeviceSuccess(DeviceBean deviceBean);

        void ongetDeviceFail(String msg);

        void ongetOSSSuccess();

        void ongetOSSFail(String msg);
    }
}
