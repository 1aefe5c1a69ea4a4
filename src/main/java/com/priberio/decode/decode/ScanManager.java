/*
 * A singleton front for the scan SDK that keeps three listener lists and fans results out to them
 * through its fire methods. Most setters write the caller's values into static Constants and
 * SDKConfig fields that the rest of the SDK reads. startScan only loads default settings when
 * needed and collects the device IMEI. stopScan clears the local and shared scanning flags.
 */
package com.priberio.decode.decode;

import android.app.Activity;

import com.priberio.decode.annotation.NotProguard;
import com.priberio.decode.authorization.SDKManager2;
import com.priberio.decode.configuration.Constants;
import com.priberio.decode.configuration.SDKConfig;
import com.priberio.decode.network.SettingManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 扫描管理类
 *
 */
@NotProguard
public class ScanManager {

    private final String TAG = ScanManager.class.getSimpleName();

    /**
     * Static, cleared by the constructor and by stopScan.
     */
    private static boolean isScan = false;

    private ScanManager() {
        isScan = false;
    }

    /**
     * Holder idiom: the instance is created on the first getInstance call, and class
     * initialization makes that creation thread safe.
     */
    private static class ScanManagerHolder {
        public static ScanManager instance = new ScanManager();
    }

    public static ScanManager getInstance() {
        return ScanManagerHolder.instance;
    }

    /**
     * Plain ArrayLists with no locking; the same listener can be added twice and is then fired
     * twice.
     */
    private List<ScanListener> listeners = new ArrayList<>();
    private List<ScanCheckListener> scanCheckListeners = new ArrayList<>();
    private List<ScanCodeListener> codeListeners = new ArrayList<>();

    /**
     * 注册扫码监听 {@link ScanListener}
     *
     * @param scanListener 扫码结果监听
     */
    @NotProguard
    public void registerScanListener(ScanListener scanListener) {
        listeners.add(scanListener);
    }

    /**
     * 取消扫码监听
     *
     * @param scanListener 扫码结果监听
     * @see ScanListener
     */
    @NotProguard
    public void unRegisterScanListener(ScanListener scanListener) {
        // remove(Object) drops only the first matching entry, so a listener added twice needs two
        // unregister calls.
        if (listeners.contains(scanListener)) {
            listeners.remove(scanListener);
        }
    }

    /**
     * 注册扫码检查监听
     *
     * @param scanCheckListener 扫码检查监听
     */
    @NotProguard
    public void registerScanCheckListener(ScanCheckListener scanCheckListener) {
        scanCheckListeners.add(scanCheckListener);
    }

    /**
     * 取消扫码检查监听
     *
     * @param scanCheckListener 扫码检查监听
     * @see ScanCheckListener
     */
    @NotProguard
    public void unRegisterScanCheckListener(ScanCheckListener scanCheckListener) {
        if (scanCheckListeners.contains(scanCheckListener)) {
            scanCheckListeners.remove(scanCheckListener);
        }
    }

    public void fireListeners(int state, String result) {
        // Listeners are called in registration order; one that registers or unregisters during
        // this loop makes the ArrayList iterator throw ConcurrentModificationException.
        for (ScanListener scanListener : listeners) {
            scanListener.onScanResult(state, result);
        }
    }

    public void fireScanCheckListeners(String result) {
        for (ScanCheckListener scanCheckListener : scanCheckListeners) {
            scanCheckListener.onScanCheck(result);
        }
    }

    @NotProguard
    public void registerScanCodeListener(ScanCodeListener scanCodeListener) {
        codeListeners.add(scanCodeListener);
    }

    @NotProguard
    public void unRegisterScanCodeListener(ScanCodeListener scanCodeListener) {
        if (codeListeners.contains(scanCodeListener)) {
            codeListeners.remove(scanCodeListener);
        }
    }

    public void fireScanCodeListeners(int state, int resultCodeType, String result) {
        for (ScanCodeListener codeListener : codeListeners) {
            // Each code listener gets the state, the result code type and the text in one call.
            codeListener.onScanCode(state, resultCodeType, result);
        }
    }

    /**
     * 设置当前位置信息
     *
     * @param locationLongitude
     * @param locationLatitude
     * @param locationAddress
     */
    @NotProguard
    public void setLocation(double locationLongitude, double locationLatitude, String locationAddress) {
        // Stored in static fields, so the values are shared process-wide until set again.
        Constants.LocationInfo.longitude = locationLongitude;
        Constants.LocationInfo.latitude = locationLatitude;
        Constants.LocationInfo.address = locationAddress;
    }

    /**
     * 设置是否显示本地识别结果view
     *
     * @param isShowLocalResultView
     */
    @NotProguard
    public void setIsShowLocalResultView(boolean isShowLocalResultView) {
        Constants.IS_SHOW_LOCAL_RESULT_VIEW = isShowLocalResultView;
    }

    /**
     * 设置是否显示CodeView
     *
     * @param isShowCodeValueView
     */
    public void setIsShowCodeValueView(boolean isShowCodeValueView) {
        Constants.IS_SHOW_CODE_VALUE_VIEW = isShowCodeValueView;
    }

    public void setScanReslutClass(Class scan_reslut_class) {
        Constants.scan_reslut_class = scan_reslut_class;
    }

    /**
     * 开始扫描认证
     */
    @NotProguard
    public void startScan(final Activity activity) {

        //判断本地有无授权信息
        if (!SDKManager2.bool) {
            // Default settings are loaded only while SDKManager2.bool is false.
            SettingManager.getInstance().loadDefaultSettings();
        }

        //判断设备信息是否收集
        if (Constants.PhoneInfo.imei == null || Constants.PhoneInfo.imei.length() <= 0) {
            SDKManager2.loadPhoneImei();
        }
    }

    /**
     * 停止扫描
     */
    @NotProguard
    public void stopScan() {
        // Clears both the local flag and the shared Constants flag.
        isScan = false;
        Constants.isScan = false;
    }

    /**
     * 设置完成扫描UI
     *
     * @param finishScanUI
     */
    @NotProguard
    public void setFinishScanUI(boolean finishScanUI) {
        Constants.scanUiFinished = finishScanUI;
    }

    /**
     * 设置参数
     *
     * @param userAccount
     * @param appVersion
     */
    @NotProguard
    public void setBaseInfo(String userAccount, String appVersion) {
        Constants.AppInfo.userName = userAccount;
        // The app version is stored as Constants.buildVersion.
        Constants.buildVersion = appVersion;
    }

    /**
     * 设置网络相关信息
     *
     * @param isNetConnected
     */
    @NotProguard
    public void setNetConnectState(boolean isNetConnected) {
        // Kept in SDKConfig, separate from Constants.NetInfo.isHaveNet, which ImageDecode checks.
        SDKConfig.isNetConnected = isNetConnected;
    }

    /**
     * 设置查询数据类型
     *
     * @param codeType
     */
    @NotProguard
    public void setCodeType(int codeType) {
    }

    /**
     * 获取查询数据类型
     *
     * @return
     */
    @NotProguard
    public int getCodeType() {
        return -1;
    }

    /**
     * 设置解码类型
     *
     * @param scanType
     */
    @NotProguard
    public void setScanType(int scanType) {
    }

    /**
     * 获取解码类型
     *
     * @return
     */
    @NotProguard
    public int getScanType() {
        return -1;
    }

}
