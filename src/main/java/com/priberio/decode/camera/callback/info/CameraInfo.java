/*
 * Wraps one preview frame; only the Camera1 frame can be set. camera2Info has no setter here and
 * stays null.
 */
package com.priberio.decode.camera.callback.info;

/**
 * A preview frame from either camera API.
 */
public class CameraInfo {
    private CameraOneInfo cameraOneInfo;
    private Camera2Info camera2Info;

    public void setInfo(CameraOneInfo cameraOneInfo) {
        this.cameraOneInfo = cameraOneInfo;
    }

    public CameraOneInfo getCameraOneInfo() {
        return cameraOneInfo;
    }

    public Camera2Info getCamera2Info() {
        return camera2Info;
    }
}
