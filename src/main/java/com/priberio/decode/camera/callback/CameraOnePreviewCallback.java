/*
 * Receives each Camera1 preview frame, puts its size and NV21 bytes into one reused CameraOneInfo
 * held by a CameraInfo wrapper, and passes that wrapper to the ImageDecode singleton with the
 * current scan listener. The size is read from CameraOneManager on every frame, so it follows
 * whichever preview size that manager last configured.
 */
package com.priberio.decode.camera.callback;

import android.hardware.Camera;

import com.scan.lib.DecodeManager;
import com.priberio.decode.camera.callback.info.CameraInfo;
import com.priberio.decode.camera.callback.info.CameraOneInfo;
import com.priberio.decode.camera.v1.CameraOneManager;
import com.priberio.decode.decode.ImageDecode;
import com.priberio.decode.scan.listener.OnScanListener;

/**
 * class: 相机1预览回调
 */

public class CameraOnePreviewCallback implements Camera.PreviewCallback {
    private final static String TAG = "CameraOnePreviewCallback";
    private DecodeManager decodeManager;
    private CameraOneManager cameraManager;
    private OnScanListener scanListener;
    private CameraInfo cameraInfo;
    private CameraOneInfo cameraOneInfo;

    public CameraOnePreviewCallback(CameraOneManager cameraManager, OnScanListener scanListener) {
        this.cameraManager = cameraManager;
        this.scanListener = scanListener;

        init();
    }

    /**
     * One CameraInfo and CameraOneInfo pair is built here and overwritten on every frame rather
     * than rebuilt.
     */
    private void init() {
        decodeManager = new DecodeManager();
        cameraInfo = new CameraInfo();
        cameraOneInfo = new CameraOneInfo();
        cameraInfo.setInfo(cameraOneInfo);
    }

    public void setOnScanListener(OnScanListener scanListener) {
        this.scanListener = scanListener;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // Without a manager there is no preview size to read, so the frame is dropped.
        if (cameraManager == null) {
            return;
        }

        Camera.Size size = cameraManager.getPreviewSize();

        cameraOneInfo.setHeight(size.height);
        cameraOneInfo.setWidth(size.width);
        cameraOneInfo.setData(data);

        ImageDecode.getInstance().startDecode(true, cameraInfo, scanListener);
    }

}
