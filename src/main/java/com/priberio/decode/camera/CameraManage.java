package com.priberio.decode.camera;

import android.app.Activity;
import android.view.TextureView;

import com.priberio.decode.camera.v1.CameraOneManager;
import com.priberio.decode.scan.listener.OnScanListener;

/**
 * The camera the scan layer drives: Camera1 through CameraOneManager, the SDK's only camera manager
 * (a Camera2 choice from the scan service has no manager to go to).
 */
public class CameraManage implements CameraAgent {
    private final CameraAgent mCameraAgent = new CameraOneManager();

    @Override
    public void initDevice(OnScanListener onScanListener) {
        mCameraAgent.initDevice(onScanListener);
    }

    @Override
    public void openDevice(Activity activity, TextureView textureView) {
        mCameraAgent.openDevice(activity, textureView);
    }

    @Override
    public void closeDevice() {
        mCameraAgent.closeDevice();
    }

    @Override
    public boolean switchFlashlight(boolean open) {
        return mCameraAgent.switchFlashlight(open);
    }

    @Override
    public void setOnScanListener(OnScanListener onScanListener) {
        mCameraAgent.setOnScanListener(onScanListener);
    }
}
