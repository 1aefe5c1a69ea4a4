/*
 * Abstract base that creates a CameraManage lazily in initDevice and forwards open, close,
 * flashlight and listener calls to it. Before initDevice, every forwarded call does nothing and
 * switching the flashlight reports false. It caches the last flashlight result for
 * isOpenFlashlight, and subclasses supply setScanMode.
 */
package com.priberio.decode.scan;

import android.app.Activity;
import android.view.TextureView;

import com.priberio.decode.camera.CameraAgent;
import com.priberio.decode.camera.CameraManage;
import com.priberio.decode.scan.listener.OnScanListener;
import com.priberio.decode.scan.scaninterface.ScanInterface;

public abstract class Scan implements CameraAgent, ScanInterface {
    /**
     * Created once and then reused. Repeated initDevice calls re-initialise the same agent with
     * the new listener.
     */
    private CameraAgent mCameraAgent;
    private boolean mFlashlightState = false;

    @Override
    public void initDevice(OnScanListener onScanListener) {
        if (mCameraAgent == null) {
            mCameraAgent = new CameraManage();
        }
        mCameraAgent.initDevice(onScanListener);
    }

    @Override
    public void openDevice(Activity activity, TextureView textureView) {
        if (mCameraAgent != null) {
            mCameraAgent.openDevice(activity,textureView);
        }
    }

    @Override
    public void closeDevice() {
        if (mCameraAgent != null) {
            mCameraAgent.closeDevice();
        }
    }

    @Override
    public boolean switchFlashlight(boolean open) {
        if (mCameraAgent != null) {
             // Stores the outcome the agent reports rather than the requested value, so
             // isOpenFlashlight reflects what actually happened.
             mFlashlightState=  mCameraAgent.switchFlashlight(open);
            return mFlashlightState;
        }
            // With no agent the flashlight counts as off whatever was requested.
            mFlashlightState = false;
            return   false;

    }

    @Override
    public void setOnScanListener(OnScanListener onScanListener) {
        if (mCameraAgent != null) {
            mCameraAgent.setOnScanListener(onScanListener);
        }
    }

    public boolean isOpenFlashlight(){
        return mFlashlightState;
    }

    public abstract int setScanMode(int mode);
}
