/*
 * Public entry point for scanning. It combines the camera lifecycle inherited from Scan, decode
 * control through ScanOpenerationIml, and metadata forwarding to AdditionMessageManage, which
 * writes into the static Constants fields. init must run before startScan. startScan resets the
 * decoder, starts ScanManager and then opens the camera. stopScan stops decoding and closes the
 * camera. A listener registered here is kept locally and also forwarded to the camera agent, and
 * init hands the kept copy to the agent when it creates it.
 */
package com.priberio.decode.scan;

import android.app.Activity;
import android.util.Log;
import android.view.TextureView;
import android.widget.ImageView;

import com.priberio.decode.annotation.NotProguard;
import com.priberio.decode.authorization.SDKManager;
import com.priberio.decode.configuration.Constants;
import com.priberio.decode.decode.ScanManager;
import com.priberio.decode.decode.constant.DecodeConstant;
import com.priberio.decode.decode.info.ScreenInfo;
import com.priberio.decode.scan.addition.AdditionMessageManage;
import com.priberio.decode.scan.addition.AdditionScatteredMessage;
import com.priberio.decode.scan.assist.PreviewAssist;
import com.priberio.decode.scan.listener.OnScanListener;
import com.priberio.decode.scan.model.AppInfo;
import com.priberio.decode.scan.model.PhoneInfo;
import com.priberio.decode.scan.scaninterface.DecodeOperation;
import com.priberio.decode.utils.CodeParamsUtils;
import com.priberio.lib.utils.log.LogUtil;

/**
 * 扫码能力入口
 */
@NotProguard
public class PriberioScanManage extends Scan implements AdditionScatteredMessage, DecodeOperation {
    private String TAG = "PriberioScanManage";
    /**
     * Set only by init and never cleared here. startScan refuses to run while it is false.
     */
    private boolean mIsInited = false;

    private ScanOpenerationIml mScanOpenerationIml = new ScanOpenerationIml();

    /**
     * Writes metadata into process-wide static fields of Constants rather than keeping it per
     * instance.
     */
    private AdditionScatteredMessage mAdditionScatteredMessage = new AdditionMessageManage();
    private PreviewAssist mPreviewAssist = new PreviewAssist();
    /**
     * Kept because setOnScanListener cannot reach a camera agent that init has not yet created, so
     * init passes this copy on.
     */
    private OnScanListener mOnScanListener;


    @NotProguard
    public void init() {
        mIsInited = true;
        // Delivers any listener registered before init to the newly created camera agent. Without
        // this, an early registration would be lost.
        initDevice(mOnScanListener);
        CodeParamsUtils.getInstance().init();
    }

    @NotProguard
    public void stopDecode() {
        if (mScanOpenerationIml!=null){
            mScanOpenerationIml.stop();
        }
    }

    @NotProguard
    public void decodeReset() {
        if (mScanOpenerationIml!=null){
            mScanOpenerationIml.reset();
        }
    }

    @NotProguard
    public void decodePause() {
        if (mScanOpenerationIml!=null){
            mScanOpenerationIml.pause();
        }
    }

    @NotProguard
    public void setScreenInfo(ScreenInfo info) {
       if (mScanOpenerationIml != null) {
            mScanOpenerationIml.setScreenInfo(info);
        }
    }

    @NotProguard
    public void startScan(Activity activity, TextureView textureView) {
        // Both guards only log and return, so a caller gets no exception and no callback when
        // scanning does not start.
        if (!mIsInited) {
            LogUtil.e("priberio","PriberioScanManage 未被初始化");
            return;
        }
        if (activity == null || null == textureView) {
            LogUtil.e("priberio","textureView或activity为null");
            return;
        }
        // Clears decoder state left from any earlier session before ScanManager starts and the
        // camera begins delivering frames.
        decodeReset();
        ScanManager.getInstance().startScan(activity);

        openDevice(activity, textureView);
    }

    @NotProguard
    public void stopScan() {
        // Unlike startScan, a missing init only logs and stop and close still run. closeDevice
        // does nothing if no camera agent exists yet.
        if (!mIsInited) {
            Log.e("priberio","PriberioScanManage 未被初始化");
        }
        stopDecode();
        closeDevice();
    }

    @Override
    @NotProguard
    public void registerScanListener(OnScanListener onScanListener) {
        mOnScanListener = onScanListener;
        // Has no effect on the camera until init creates the agent. The stored copy covers that
        // case.
        setOnScanListener(onScanListener);
    }

    @Override
    @NotProguard
    public void unRegisterScanListerer(OnScanListener onScanListener) {
        // Clears the stored reference and the camera agent's. The argument is ignored.
        mOnScanListener = null;
        setOnScanListener(null);
    }

    @Override
    @NotProguard
    public boolean switchFlashlight(boolean open) {
        // Delegates to Scan, which records the state that the camera agent reports back.
        return super.switchFlashlight(open);
    }


    @Override
    @NotProguard
    public int setScanMode(int mode) {
        // Any unrecognised value falls to the default branch but is still returned unchanged. For
        // example, mode 99 selects the default mode and returns 99, so the return value does not
        // reveal the fallback.
        if (mScanOpenerationIml == null) {
            return mode;
        }
        switch (mode) {
            case DecodeConstant.DECODE_MODE_TRAC_SOURCE:
                mScanOpenerationIml.setModeDefault();
                break;
            case DecodeConstant.DECODE_MODE_ANTI_COUNTERFEITING:
                mScanOpenerationIml.setModeAntiCounterfeiting();
                break;
            case DecodeConstant.DECODE_MODE_QR:
                mScanOpenerationIml.setModeQr();
                break;
            default:
                mScanOpenerationIml.setModeDefault();
                break;
        }
        return mode;
    }

    @Override
    @NotProguard
    public void setLocationDetails(double longitude, double latitude, String addr) {
        if (null != mAdditionScatteredMessage) {
            mAdditionScatteredMessage.setLocationDetails(longitude, latitude, addr);
        }
    }

    @Override
    @NotProguard
    public void setUserName(String userName) {
        if (null != mAdditionScatteredMessage) {
            mAdditionScatteredMessage.setUserName(userName);
        }else {
            // This branch writes the same global that AdditionMessageManage.setUserName writes.
            Constants.AppInfo.userName = userName;
        }
    }

    @Override
    public void setAppInfo(AppInfo appInfo) {
        // appInfo must be non-null, because the delegate reads its getters without a check.
        mAdditionScatteredMessage.setAppInfo(appInfo);
    }

    @Override
    public void setPhoneInfo(PhoneInfo phoneInfo) {
        mAdditionScatteredMessage.setPhoneInfo(phoneInfo);
    }

    public void setPreviewAssist(ImageView frame, TextureView preview) {
        if (mPreviewAssist == null) {
            return;
        }
        // Derives the decoder's ScreenInfo from the overlay frame and the preview view, then
        // forwards it through setScreenInfo.
        setScreenInfo(mPreviewAssist.getScreenInfo(frame, preview));
    }

    public boolean isAuthorization(){
        // Reports SDKManager's authorization status directly and does not depend on init.
        return SDKManager.getInstance().checkAuthStatus();
    }
}
