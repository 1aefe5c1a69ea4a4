/*
 * Copies caller-supplied app, phone, location, scan and network details into static fields of
 * Constants, which act as shared state for other code. For example, ScanParamResultDispose builds
 * its request from the phone fields and the app key. UserInfo keeps the user name so that
 * setAppInfo can copy it again into the global.
 */
package com.priberio.decode.scan.addition;

import android.text.TextUtils;

import com.priberio.decode.camera.configuration.CameraConfiguration;
import com.priberio.decode.configuration.Constants;
import com.priberio.decode.scan.addition.user.UserInfo;
import com.priberio.decode.scan.model.AppInfo;
import com.priberio.decode.scan.model.PhoneInfo;
import com.priberio.decode.scan.model.ScanInfo;

public class AdditionMessageManage implements AdditionScatteredMessage, ScanManage {

    /**
     * Holds the name from setUserName so that setAppInfo can restore it into Constants.AppInfo.
     */
    private UserInfo mUserInfo = new UserInfo();

    @Override
    public void setLocationDetails(double longitude, double latitude, String addr) {
        Constants.LocationInfo.latitude = latitude;
        Constants.LocationInfo.longitude = longitude;
        Constants.LocationInfo.address = addr;
    }

    @Override
    public void setUserName(String userName) {
        Constants.AppInfo.userName = userName;
        mUserInfo.setUserName(userName);
    }

    @Override
    public void setAppInfo(AppInfo appInfo) {
        Constants.AppInfo.lang = appInfo.getLang();
        Constants.AppInfo.packagename = appInfo.getPackagename();
        Constants.AppInfo.sunkey = appInfo.getSunkey();
        // The version comes from the SDK constant, not from the supplied AppInfo.
        Constants.AppInfo.sdkversion = Constants.SDKVERSION;
        // Because setUserName writes both this holder and the global, either call order ends with
        // the name given to setUserName.
        Constants.AppInfo.userName = mUserInfo.getUserName();
    }

    @Override
    public void setPhoneInfo(PhoneInfo phoneInfo) {
        Constants.PhoneInfo.brand = phoneInfo.getBrand();
        Constants.PhoneInfo.imei = phoneInfo.getImei();
        Constants.PhoneInfo.model = phoneInfo.getModel();
        Constants.PhoneInfo.ostype = phoneInfo.getOstype();
        Constants.PhoneInfo.osVersion = phoneInfo.getOsVersion();
    }

    @Override
    public void setScanInfo(ScanInfo scanInfo) {
        // Integer.parseInt throws NumberFormatException for null, empty or non-numeric values in
        // these three fields. Only the dot size below is guarded.
        Constants.ScanInfo.MAX_SIZE = Integer.parseInt(scanInfo.getMaxDistance());
        Constants.ScanInfo.MIN_SIZE = Integer.parseInt(scanInfo.getMinDistance());
        Constants.ScanInfo.PIC_QUALITY = Integer.parseInt(scanInfo.getPicQuality());
        // A null or empty dot size leaves the previous MAX_DOT_SIZE in place.
        if (scanInfo.getMaxDotSize() !=null
                &&scanInfo.getMaxDotSize().length()>0){

            Constants.ScanInfo.MAX_DOT_SIZE = Integer.parseInt(scanInfo.getMaxDotSize());
        }

        // In test mode the camera type is ignored. Otherwise "2" enables Camera2 and any other
        // non-empty value disables it, so "1" sets the flag to false.
        if (!Constants.Test.isTest&&!TextUtils.isEmpty(scanInfo.getCameraType())) {
            CameraConfiguration.isUseCamera2 = "2".equals(scanInfo.getCameraType());
        }
    }

    public void setNetState(boolean netState){
        Constants.NetInfo.isHaveNet = netState;
    }

    public void setTestInfo(boolean isTest){
        Constants.Test.isTest = isTest;
    }
}
