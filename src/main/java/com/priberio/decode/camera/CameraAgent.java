package com.priberio.decode.camera;

import android.app.Activity;
import android.view.TextureView;

import com.priberio.decode.scan.listener.OnScanListener;

/**
 * A camera that previews on a TextureView and hands its frames to the decoder.
 */
public interface CameraAgent {
    void initDevice(OnScanListener onScanListener);

    void openDevice(Activity activity, TextureView textureView);

    void closeDevice();

    boolean switchFlashlight(boolean open);

    void setOnScanListener(OnScanListener onScanListener);
}
